package app.ui;

import com.brirato.easycamrera.activity.SplashActivity;

import d.d.b.b.a.b_2;
import d.d.b.b.a.i_2;

/**
 * Shows the splash interstitial once it is loaded and goes home when it closes. While the ad has
 * the screen, pendingNavigation makes the splash go home when it comes back (onRestart).
 */
public class SplashAdListener extends b_2 {
    public final SplashActivity activity;
    public final i_2 interstitial;

    public SplashAdListener(SplashActivity splashActivity, i_2 ad) {
        activity = splashActivity;
        interstitial = ad;
    }

    @Override
    public void onAdLoaded() {
        if (interstitial.b()) {
            interstitial.c();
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
