/*
 * Binds MainActivity to its layout. The constructor stores the ad container in the activity's
 * adContainer field and gives each of the five buttons (take photo, filter, sticker, setting,
 * slim) its own click listener, keeping the button views. unbind may run only once: it clears the
 * activity field, detaches every listener and drops the views, and a second call throws.
 */
package com.brirato.easycamrera.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirato.easycamrera.R;

import app.ui.MainClickListenerJ;
import app.ui.MainClickListenerL;
import app.ui.MainClickListenerM;
import app.ui.MainClickListenerK;
import app.ui.MainClickListenerI;

public class MainActivity_ViewBinding
        implements Unbinder
{
    /**
     * Also serves as the bound state: unbind treats null as already cleared.
     */
    public MainActivity target;
    public View takePhotoView;
    public View filterPhotoView;
    public View stickerPhotoView;
    public View settingView;
    public View slimView;

    public MainActivity_ViewBinding(MainActivity target, View source)
    {
        this.target = target;//target为主Activity

        // A missing ad_container id, or a view of another type, makes this throw with the field
        // named in the error.
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'",
            LinearLayout.class);

        // Each button's view is kept so that unbind can remove its listener later.
        takePhotoView = Utils.findRequiredView(source, R.id.take_photo, "method 'onViewClicked'");
        takePhotoView.setOnClickListener(new MainClickListenerI(this, target));
        filterPhotoView = Utils.findRequiredView(source, R.id.filter_photo, "method 'onViewClicked'");
        filterPhotoView.setOnClickListener(new MainClickListenerJ(this, target));
        stickerPhotoView = Utils.findRequiredView(source, R.id.sticker_photo, "method 'onViewClicked'");
        stickerPhotoView.setOnClickListener(new MainClickListenerK(this, target));
        settingView = Utils.findRequiredView(source, R.id.setting, "method 'onViewClicked'");
        settingView.setOnClickListener(new MainClickListenerL(this, target));
        slimView= Utils.findRequiredView(source, R.id.slim, "method 'onViewClicked'");
        slimView.setOnClickListener(new MainClickListenerM(this, target));
    }

    @Override
    public void unbind()
    {
        MainActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before cleanup, so a repeated unbind fails at the check above.
        this.target = null;

        target.adContainer = null;

        takePhotoView.setOnClickListener(null);
        takePhotoView = null;
        filterPhotoView.setOnClickListener(null);
        filterPhotoView = null;
        stickerPhotoView.setOnClickListener(null);
        stickerPhotoView= null;
        settingView.setOnClickListener(null);
        settingView = null;
        slimView.setOnClickListener(null);
        slimView = null;
    }
}
