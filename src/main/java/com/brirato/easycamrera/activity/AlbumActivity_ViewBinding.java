/*
 * Wires AlbumActivity's views for ButterKnife, which finds this class by its name when the
 * activity calls ButterKnife.bind. The constructor looks up each view by id with
 * findRequiredViewAsType, which throws if a view is missing or has another type. The toolbar is
 * checked that way but kept only as a local. unbind nulls the bound fields and works once; a
 * second call throws IllegalStateException.
 */
package com.brirato.easycamrera.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brirato.easycamrera.R;

public class AlbumActivity_ViewBinding implements Unbinder {
    public AlbumActivity target;

    public AlbumActivity_ViewBinding(AlbumActivity target, View view) {
        this.target = target;

        Toolbar toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRv = Utils.findRequiredViewAsType(view, R.id.gvalbum, "field 'mRv'", RecyclerView.class);
        target.mPhoto = Utils.findRequiredViewAsType(view, R.id.ivnophoto, "field 'mPhoto'", ImageView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override public void unbind() {
        AlbumActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.mPhoto = null;
        target.mProgressBar = null;
    }
}
