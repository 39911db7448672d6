/*
 * Checks that the splash layout holds the background, enter, top, ad container, timer text and
 * arrow views, and attaches a click listener to the enter view. Only the enter view is kept, so
 * unbind just detaches its listener and forgets the activity.
 */
package com.brirato.easycamrera.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brirato.easycamrera.R;

import app.ui.SplashEnterClickListener;

public class SplashActivity_ViewBinding implements Unbinder {
    public SplashActivity target;
    public View enterView;

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;
        // These lookups only verify presence and type: each throws if the id is missing or the
        // view is of another class, and the results are discarded.
        RelativeLayout appBackground = Utils.findRequiredViewAsType(source, R.id.app_background, "field 'mAppBackground'", RelativeLayout.class);
        View enter = Utils.findRequiredView(source, R.id.enter_layout, "field 'mEnterLayout' and method 'onViewClicked'");
        // castView checks that the enter view is a LinearLayout even though the cast value is not
        // used.
        LinearLayout enterLayout = Utils.castView(enter, R.id.enter_layout, "field 'mEnterLayout'", LinearLayout.class);
        this.enterView = enter;
        enter.setOnClickListener(new SplashEnterClickListener(this, target));
        RelativeLayout topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", RelativeLayout.class);
        LinearLayout adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainer'", LinearLayout.class);
        TextView tvTimeCount = Utils.findRequiredViewAsType(source, R.id.tv_time_count, "field 'mTvTimeCount'", TextView.class);
        ImageView arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'mArrow'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        this.enterView.setOnClickListener(null);
        this.enterView = null;
    }
}
