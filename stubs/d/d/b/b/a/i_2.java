// Stand-in for the Mobile Ads SDK's InterstitialAd: a(unitId), a_5.a(request) loads a blank ad (no
// network) and tells the listener on the main looper; b() isLoaded; c() show: opened, then closed
// after a few seconds, as a user closes an ad.
package d.d.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class i_2 {
    public final Context context;
    public final Loader a_5 = new Loader();
    public String adUnitId;
    private b_2 listener;
    private boolean loaded;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public i_2(Context context) {
        this.context = context;
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(b_2 adListener) {
        listener = adListener;
    }

    public boolean b() {
        return loaded;
    }

    public void c() {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdOpened();
                }
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        }, 3000L);
    }

    public class Loader {
        public void a(Object request) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    loaded = true;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
            });
        }
    }
}
