/*
 * Holds the splash activity and its interstitial together so the ad's callbacks can act on both.
 * Each callback works only through the activity's pendingNavigation flag and the callGoToMain
 * helper, so the flag is true exactly from the ad opening until it closes.
 */
package app.ui;

import com.brirato.easycamrera.activity.SplashActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows the splash interstitial once it is loaded and goes home when it closes. While the ad has
 * the screen, pendingNavigation makes the splash go home when it comes back (onRestart).
 */
public class SplashAdListener extends AdListener {
    public final SplashActivity activity;
    public final InterstitialAd interstitial;

    public SplashAdListener(SplashActivity splashActivity, InterstitialAd ad) {
        activity = splashActivity;
        interstitial = ad;
    }

    @Override
    public void onAdLoaded() {
        // Checked again here so that show() is only ever called on an ad that reports itself
        // loaded.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    @Override
    public void onAdOpened() {
        activity.pendingNavigation = true;
    }

    @Override
    public void onAdClosed() {
        activity.pendingNavigation = false;
        // the splash may have gone home already (enter, the fallback, a return under the ad)
        if (!activity.isFinishing()) {
            SplashActivity.callGoToMain(activity);
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
