/*
 * Holds a single process-wide interstitial, created with the application context on the first
 * getInstance call; later callers share it, so an ad loaded from one screen can be shown from
 * another.
 */
package app.camera.core.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The app's one interstitial: load() asks for an ad, show() shows it once it is loaded.
 */
public class AdHelper {
    private static AdHelper instance;
    public final InterstitialAd interstitial;

    private AdHelper(Context context) {
        interstitial = new InterstitialAd(context);
        // The unit id is read only here, so changing AdType.interstitialId afterwards does not
        // reach an existing instance.
        interstitial.setAdUnitId(AdType.interstitialId);
    }

    public static synchronized AdHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AdHelper(context.getApplicationContext());
        }
        return instance;
    }

    public void load() {
        if (!interstitial.isLoaded()) {
            interstitial.loadAd(new AdRequest.Builder().build());
        }
    }

    public void show() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
