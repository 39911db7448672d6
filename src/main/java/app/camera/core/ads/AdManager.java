/*
 * Each loadBanner call builds a fresh AdView, stores it in banner, makes it the container's only
 * child, and starts a load; the listener hears the outcome through the AdListener bridge below.
 */
package app.camera.core.ads;

import android.app.Activity;
import android.view.ViewGroup;

import app.ad.AdLoadListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Puts a banner into the container and tells the listener whether it loaded.
 */
public class AdManager {
    public AdView banner;

    public void loadBanner(Activity activity, int type, ViewGroup container, final AdLoadListener listener) {
        banner = new AdView(activity);
        // The listener is attached before loadAd, so neither the loaded nor the failed callback
        // can be missed.
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                listener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                listener.error(errorCode);
            }
        });
        container.removeAllViews();
        container.addView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        banner.loadAd(new AdRequest.Builder().build());
    }
}
