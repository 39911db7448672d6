/*
 * Builds the filter strings once, when the class loads.
 */
package app.image;

/**
 * Camera filters, one per thumbnail camera/<i>.jpg: the plain picture, then each adjustment at eight levels.
 */
public class FilterConfigs {
    public static String[] filters = new String[57];

    static {
        String[] rules = {"brightness", "contrast", "saturation", "hue", "exposure", "sharpen", "whitebalance"};
        float[] levels = {-0.4f, -0.3f, -0.2f, -0.1f, 0.1f, 0.2f, 0.3f, 0.4f};
        filters[0] = "";
        for (int i = 0; i < 56; i++) {
            // 7 rules times 8 levels fill indexes 1 to 56: i = 13 gives rules[1] and levels[5], so
            // filters[14] is "@adjust contrast 0.2".
            filters[i + 1] = "@adjust " + rules[i / 8] + " " + levels[i % 8];
        }
    }
}
