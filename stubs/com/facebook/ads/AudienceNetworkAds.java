// Stand-in for the Facebook Audience Network SDK entry: initialize(context) marks it ready; no network.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
