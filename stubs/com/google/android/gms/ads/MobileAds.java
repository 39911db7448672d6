// Stand-in for the Mobile Ads SDK's initialiser: initialize(context, appId) records the app id (no network).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static String appId;

    public static void initialize(Context context, String applicationId) {
        appId = applicationId;
    }
}
