package app.camera.core.ads;

import android.content.Context;

import d.d.b.b.a.d_2;
import d.d.b.b.a.i_2;

/**
 * The app's one interstitial: load() asks for an ad, show() shows it once it is loaded.
 */
public class AdHelper {
    private static AdHelper instance;
    public final i_2 interstitial;

    private AdHelper(Context context) {
        interstitial = new i_2(context);
        interstitial.a(AdType.interstitialId);
    }

    public static synchronized AdHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AdHelper(context.getApplicationContext());
        }
        return instance;
    }

    public void load() {
        if (!interstitial.b()) {
            interstitial.a_5.a(new d_2.a_2().a().a);
        }
    }

    public void show() {
        if (interstitial.b()) {
            interstitial.c();
        }
    }
}
