// Stand-in for the photo editor library's R.id: the ids inside a text/emoji view.
package ja.burhanrashid52.photoeditor;

public final class R {
    public static final class id {
        public static final int tvPhotoEditorText = 0x0f0a0001;
        public static final int frmBorder = 0x0f0a0002;
        public static final int imgPhotoEditorClose = 0x0f0a0003;
    }
}
