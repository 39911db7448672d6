/*
 * Shows MainActivity's ad container once an ad loads. Load errors are ignored, so the container
 * keeps whatever visibility it had.
 */
package app.ui;

import android.view.View;

import app.ad.AdLoadListener;

import com.brirato.easycamrera.activity.MainActivity;

public class AdVisibilityListener implements AdLoadListener {
    public final MainActivity activity;

    public AdVisibilityListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void error(int i) {
    }

    @Override
    public void onAdLoaded() {
        activity.adContainer.setVisibility(View.VISIBLE);
    }
}
