/*
 * Connects ShareActivity's pager, top bar, function bar and page counter fields to views in the
 * layout, and attaches click listeners to the filter, crop, slim, share and back views. The
 * listener views are kept so unbind can detach them; unbind also nulls the activity fields and can
 * run only once.
 */
package com.brirato.easycamrera.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brirato.easycamrera.R;

import app.ui.ShareFilterClickListener;
import app.ui.ShareCropClickListener;
import app.ui.ShareSlimClickListener;
import app.ui.ShareImageClickListener;
import app.ui.ShareBackClickListener;

public class ShareActivity_ViewBinding implements Unbinder {
    public ShareActivity target;
    public View filterView;
    public View cropView;
    public View slimView;
    public View shareView;
    public View backView;

    /**
     * Must run after the activity's layout is inflated, since source is searched for every id.
     */
    public ShareActivity_ViewBinding(ShareActivity target, View source) {
        this.target = target;
        target.mVp = Utils.findRequiredViewAsType(source, R.id.view_page_show, "field 'mVp'", ViewPager.class);
        // rel_show is looked up only so a layout without it fails here; the result is not stored.
        RelativeLayout relShow = Utils.findRequiredViewAsType(source, R.id.rel_show, "field 'mRelShow'", RelativeLayout.class);
        target.mRelTop = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'mRelTop'", RelativeLayout.class);
        target.mLinFucation = Utils.findRequiredViewAsType(source, R.id.lin_fucation, "field 'mLinFucation'", LinearLayout.class);
        target.mTextNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'mTextNumber'", TextView.class);
        // Each required lookup throws if the id is missing, naming the quoted field or method in
        // the message.
        View filter = Utils.findRequiredView(source, R.id.lin_filter, "method 'onViewClicked'");
        this.filterView = filter;
        filter.setOnClickListener(new ShareFilterClickListener(this, target));
        View crop = Utils.findRequiredView(source, R.id.lin_crop, "method 'onViewClicked'");
        this.cropView = crop;
        crop.setOnClickListener(new ShareCropClickListener(this, target));
        View slim = Utils.findRequiredView(source, R.id.lin_slim, "method 'onViewClicked'");
        this.slimView = slim;
        slim.setOnClickListener(new ShareSlimClickListener(this, target));
        View share = Utils.findRequiredView(source, R.id.image_share, "method 'onViewClicked'");
        this.shareView = share;
        share.setOnClickListener(new ShareImageClickListener(this, target));
        View back = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClicked'");
        this.backView = back;
        back.setOnClickListener(new ShareBackClickListener(this, target));
    }

    @Override
    // butterknife.Unbinder
    public void unbind() {
        ShareActivity target = this.target;
        // Clearing target first makes any second call hit this exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mVp = null;
        target.mRelTop = null;
        target.mLinFucation = null;
        target.mTextNumber = null;
        // Listeners are removed before the references are dropped, so the views no longer hold
        // listeners built with target.
        this.filterView.setOnClickListener(null);
        this.filterView = null;
        this.cropView.setOnClickListener(null);
        this.cropView = null;
        this.slimView.setOnClickListener(null);
        this.slimView = null;
        this.shareView.setOnClickListener(null);
        this.shareView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
