package app.camera.core.ads;

import android.app.Activity;
import android.view.ViewGroup;

import app.ad.AdLoadListener;
import d.d.b.b.a.b_2;
import d.d.b.b.a.d_2;
import d.d.b.b.a.f_2;

/**
 * Puts a banner into the container and tells the listener whether it loaded.
 */
public class AdManager {
    public f_2 banner;

    public void loadBanner(Activity activity, int type, ViewGroup container, final AdLoadListener listener) {
        banner = new f_2(activity);
        banner.a(new b_2() {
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
        banner.b(new d_2.a_2().a().a);
    }
}
