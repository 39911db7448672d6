// Stand-in for the photo editor library's photo filter enum (PhotoFilter), in the order of
// EditorPhotoActivity's filter names. params: saturation, contrast, brightness, red, green, blue gains;
// filters no colour matrix fits (and the geometric ones) leave the colours as they are.
package ja.burhanrashid52.photoeditor;

public enum PhotoFilter {
    NONE, AUTO_FIX(1.2f, 1.1f, 0, 1, 1, 1), BRIGHTNESS(1, 1, 40, 1, 1, 1), CONTRAST(1, 1.5f, 0, 1, 1, 1),
    DOCUMENTARY(0.4f, 1.2f, 0, 1, 1, 1), DUE_TONE(0, 1, 0, 1.1f, 0.8f, 1.2f), FILL_LIGHT(1, 0.8f, 30, 1, 1, 1), FISH_EYE,
    GRAIN, GRAY_SCALE(0, 1, 0, 1, 1, 1), LOMISH(1.4f, 1.3f, -10, 1, 1, 1), NEGATIVE(1, -1, 0, 1, 1, 1),
    POSTERIZE, SATURATE(2, 1, 0, 1, 1, 1), SEPIA(0, 1, 0, 1.07f, 0.74f, 0.43f), SHARPEN,
    TEMPERATURE(1, 1, 0, 1.2f, 1, 0.8f), TINT(1, 1, 0, 1.1f, 0.85f, 1.1f), VIGNETTE, CROSS_PROCESS(1.2f, 1.1f, 0, 1.1f, 1.05f, 0.8f),
    BLACK_WHITE(0, 1.6f, 0, 1, 1, 1), FLIP_HORIZONTAL, FLIP_VERTICAL, ROTATE;

    /**
     * The library's enum carries no parameters; params exists only to drive this stub's colour
     * matrix.
     */
    public final float[] params;

    PhotoFilter(float... params) {
        this.params = params.length == 0 ? new float[]{1, 1, 0, 1, 1, 1} : params;
    }
}
