// Stand-in for the photo editor library's SaveSettings: whether the saved picture keeps transparency
// (else a white background) and whether the added views are cleared once saved.
package ja.burhanrashid52.photoeditor;

public class SaveSettings {
    public final boolean isTransparencyEnabled;
    public final boolean isClearViewsEnabled;

    public SaveSettings(Builder builder) {
        isTransparencyEnabled = builder.isTransparencyEnabled;
        isClearViewsEnabled = builder.isClearViewsEnabled;
    }

    /**
     * Unlike the library's Builder, there are no setters or build() here.
     */
    public static class Builder {
        public boolean isTransparencyEnabled;
        public boolean isClearViewsEnabled;
    }
}
