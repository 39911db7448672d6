// Stand-in for the analytics SDK's page-session agent: onResume and onPause of a screen; it counts the
// screens resumed; no network.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static int resumed;

    public static void onResume(Context context) {
        resumed++;
    }

    public static void onPause(Context context) {
        resumed--;
    }
}
