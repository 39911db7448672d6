// Stand-in for the analytics SDK's configuration entry: init(context, appKey, channel, deviceType,
// secret) records the settings; no network.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static String appKey;
    public static String channel;

    public static void init(Context context, String key, String channelName, int deviceType, String secret) {
        // deviceType and secret are ignored in this stub, unlike the Umeng SDK, which uses them.
        appKey = key;
        channel = channelName;
    }
}
