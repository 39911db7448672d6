/*
 * Binds its views with ButterKnife and installs the bound toolbar as the action bar. Each settings
 * row then reaches onViewClicked, which picks an action by view id and starts another activity.
 */
package com.brirato.easycamrera.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.brirato.easycamrera.R;

import app.ui.PermissionActivity;

/**
 * Settings: rate the app in the store, share the app, open the album.
 */
public class SettingActivity extends PermissionActivity {
    public Toolbar mToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // bind must run before setSupportActionBar, since it is what fills mToolbar.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rate_us:
                // Opens this package's store listing through a market: URI; with no app to handle
                // it, startActivity throws ActivityNotFoundException.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                break;
            case R.id.share_app:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The shared text is the app name followed by the store web address for the
                // current package name.
                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name)
                        + " https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(share, getString(R.string.app_name)));
                break;
            case R.id.my_album:
                startActivity(new Intent(this, AlbumActivity.class));
                break;
            default:
                break;
        }
    }
}
