// Stand-in for the analytics SDK's configuration entry (UMConfigure.init): a(context, appKey,
// channel, deviceType, secret) records the settings; no network.
package d.h.b;

import android.content.Context;

public class a_2 {
    public static String appKey;
    public static String channel;

    public static void a(Context context, String key, String channelName, int deviceType, String secret) {
        appKey = key;
        channel = channelName;
    }
}
