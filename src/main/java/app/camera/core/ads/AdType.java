/*
 * Holds the interstitial unit id and a random gate for showing ads.
 */
package app.camera.core.ads;

import java.util.Random;

public class AdType {
    public static String interstitialId = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static final int BANNER = 1;
    private static final Random random = new Random();

    /**
     * True with a chance of percent in 100.
     */
    public static boolean shouldShow(int percent) {
        // nextInt(100) is 0 to 99: shouldShow(30) passes on 0 to 29; 0 or less never passes, 100
        // or more always does.
        return random.nextInt(100) < percent;
    }
}
