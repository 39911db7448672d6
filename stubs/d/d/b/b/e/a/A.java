// Stand-in for the Mobile Ads SDK's initialiser (MobileAds.initialize): A.a() the shared instance,
// a(context, appId, settings, listener) records the app id (no network) and tells the listener.
package d.d.b.b.e.a;

import android.content.Context;

public class A {
    private static final A INSTANCE = new A();
    public String appId;

    public static A a() {
        return INSTANCE;
    }

    public void a(Context context, String appId, Object settings, Runnable listener) {
        this.appId = appId;
        if (listener != null) {
            listener.run();
        }
    }
}
