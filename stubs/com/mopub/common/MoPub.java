// Stand-in for the MoPub SDK entry: initializeSdk records the configuration (no network) and tells
// the listener it finished.
package com.mopub.common;

import android.content.Context;

public class MoPub {
    public static SdkConfiguration configuration;

    public static void initializeSdk(Context context, SdkConfiguration sdkConfiguration, Runnable listener) {
        configuration = sdkConfiguration;
        if (listener != null) {
            // The listener runs at once, before initializeSdk returns; MoPub finishes initialising
            // asynchronously and reports later.
            listener.run();
        }
    }
}
