/*
 * Binds SettingActivity's toolbar into the activity and attaches click listeners to the rate-us,
 * share-app and my-album views, keeping those views so unbind can detach them. The constructor
 * must run after the activity's layout is inflated, and unbind reverses it exactly once.
 */
package com.brirato.easycamrera.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brirato.easycamrera.R;

import app.ui.SettingFirstClickListener;
import app.ui.SettingSecondClickListener;
import app.ui.SettingThirdClickListener;

public class SettingActivity_ViewBinding implements Unbinder {
    public SettingActivity target;
    public View rateUsView;
    public View shareAppView;
    public View myAlbumView;

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing from source, naming the quoted field or
        // method in the message, so the layout must contain all four ids.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.setting_tool_bar, "field 'mToolbar'", Toolbar.class);
        View rateUs = Utils.findRequiredView(source, R.id.rate_us, "method 'onViewClicked'");
        this.rateUsView = rateUs;
        rateUs.setOnClickListener(new SettingFirstClickListener(this, target));
        View shareApp = Utils.findRequiredView(source, R.id.share_app, "method 'onViewClicked'");
        this.shareAppView = shareApp;
        shareApp.setOnClickListener(new SettingSecondClickListener(this, target));
        View myAlbum = Utils.findRequiredView(source, R.id.my_album, "method 'onViewClicked'");
        this.myAlbumView = myAlbum;
        myAlbum.setOnClickListener(new SettingThirdClickListener(this, target));
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SettingActivity target = this.target;
        // Nulling target on the first call makes any second unbind hit this exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mToolbar = null;
        this.rateUsView.setOnClickListener(null);
        this.rateUsView = null;
        this.shareAppView.setOnClickListener(null);
        this.shareAppView = null;
        this.myAlbumView.setOnClickListener(null);
        this.myAlbumView = null;
    }
}
