/*
 * Robolectric tests of the photo editor: orientation on load, the tools strip, brush, text,
 * eraser, filters, stickers and emojis, undo and redo, saving and closing. open writes a 40x20
 * blue JPEG with a chosen EXIF orientation, answers the home screen's filter-photo picker with it,
 * builds EditorPhotoActivity from the intent the home screen then starts, and stores the photo
 * view's centre in cx and cy. Tests act through helpers. tool clicks a strip entry by label and
 * returns the dialog it opened. drag sends a touch stream across the photo. pixel renders the
 * photo view to check what is drawn. saved lists the PNGs in BestBeautySelfie.
 */
package com.brirato.easycamrera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.*;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.*;
import android.widget.*;

import com.brirato.easycamrera.activity.*;

import java.io.*;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.reflector.*;

/** The photo editor, opened from the home screen's filter-photo pick. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = EditorTest.FrameworkGetBitmap.class)
public class EditorTest {
    /** Robolectric answers MediaStore's getBitmap with a blank bitmap; this runs the framework's own decoding. */
    @Implements(MediaStore.Images.Media.class)
    public static class FrameworkGetBitmap {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) {
            return Reflector.reflector(Media.class).getBitmap(resolver, uri);
        }

        @ForType(MediaStore.Images.Media.class)
        interface Media {
            @Static @Direct Bitmap getBitmap(ContentResolver resolver, Uri uri);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final File folder = new File(Environment.getExternalStorageDirectory(), "BestBeautySelfie");
    private EditorPhotoActivity a;
    /**
     * Centre of the photo view in its own pixels, set by open after layout. Drags and pixel checks
     * are placed relative to it.
     */
    private int cx, cy;

    private static void idle() {
        // Unlike a plain idle, this also advances the clock by one second, so work posted with a
        // delay of up to a second runs too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A blue 40x20 JPEG (EXIF orientation as given, 1 upright) picked on the home screen; the editor built from the intent it starts. */
    private void open(int exifOrientation) throws IOException {
        File photo = new File(Environment.getExternalStorageDirectory(), "pick.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Quality 100 keeps the decoded colour close to pure blue, which the blue() thresholds
            // depend on.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The orientation tag goes into the JPEG after compression, and the editor must apply it
        // when it loads the file.
        ExifInterface exif = new ExifInterface(photo.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(exifOrientation));
        exif.saveAttributes();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.filter_photo).performClick();
        idle();
        // Answering the picker with RESULT_OK and the file URI makes the home screen start the
        // editor with that photo.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        a = Robolectric.buildActivity(EditorPhotoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        idle();
        // Read after setup and idle, so the view has been laid out and has a real size.
        cx = a.mPhoto.getWidth() / 2;
        cy = a.mPhoto.getHeight() / 2;
    }

    private List<String> tools() {
        List<String> words = new ArrayList<>();
        // Only attached children are read, so list positions match child indexes, which tool
        // relies on.
        for (int i = 0; i < a.mRvTools.getChildCount(); i++) {
            words.add(((TextView) a.mRvTools.getChildAt(i).findViewById(R.id.txtTool)).getText().toString());
        }
        return words;
    }

    private Dialog tool(String word) {
        // An unknown label gives indexOf -1. getChildAt(-1) returns null, so click then fails with
        // a NullPointerException. The returned dialog is simply the newest one, which is stale if
        // the tool opened none.
        click(a.mRvTools.getChildAt(tools().indexOf(word)));
        return ShadowDialog.getLatestDialog();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private void addEmoji() {
        // The first emoji is the edit used wherever a test needs a change on the photo. It appears
        // as a text view on the photo.
        click(((LinearLayout) tool("Emoji").findViewById(R.id.itemList)).getChildAt(0));
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down time and event time are equal, and the event goes straight to the photo view,
        // not through the window.
        a.mPhoto.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private void drag(int x1, int x2, int y) {
        touch(MotionEvent.ACTION_DOWN, x1, y);
        // Steps of 10 pixels. From cx-60 to cx+60 that is 13 moves, and the last one lands exactly
        // on x2.
        for (int x = x1; x <= x2; x += 10) touch(MotionEvent.ACTION_MOVE, x, y);
        touch(MotionEvent.ACTION_UP, x2, y);
        idle();
    }

    private int pixel(int x, int y) {
        // View.draw renders the photo together with its strokes and added views, so pixels show
        // the composed result.
        Bitmap shown = Bitmap.createBitmap(a.mPhoto.getWidth(), a.mPhoto.getHeight(), Bitmap.Config.ARGB_8888);
        a.mPhoto.draw(new Canvas(shown));
        return shown.getPixel(x, y);
    }

    private static boolean blue(int p) {
        // Loose thresholds allow for JPEG and scaling error around pure blue.
        return Color.blue(p) > 200 && Color.red(p) < 40 && Color.green(p) < 40;
    }

    private String current() {
        return a.mTextCurrentTool.getText().toString();
    }

    private File[] saved() {
        // listFiles gives null before the folder exists. That becomes an empty array, so counts
        // start at 0.
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".png"));
        return files == null ? new File[0] : files;
    }

    @Test
    public void photoOpensUpright() throws Exception {
        open(ExifInterface.ORIENTATION_ROTATE_90);
        // Orientation 90 on a 40x20 image must be applied on load, which turns it into a 20x40
        // bitmap.
        Bitmap shown = ((BitmapDrawable) a.mPhoto.getSource().getDrawable()).getBitmap();
        assertEquals(20, shown.getWidth());
        assertEquals(40, shown.getHeight());
    }

    @Test
    public void toolsStripOffersTheToolsInOrder() throws Exception {
        open(1);
        assertEquals(Arrays.asList("Brush", "Text", "Eraser", "Filter", "Sticker", "Emoji"), tools());
    }

    @Test
    public void brushPanelSetsSizeColourAndOpacityThenADragDraws() throws Exception {
        open(1);
        Dialog panel = tool("Brush");
        ((SeekBar) panel.findViewById(R.id.sbSize)).setProgress(40);
        ((SeekBar) panel.findViewById(R.id.sbOpacity)).setProgress(50);
        View swatch = ((LinearLayout) panel.findViewById(R.id.brushColors)).getChildAt(2);
        click(swatch);
        // The third swatch has a red background, and clicking it makes red the brush colour.
        assertEquals(Color.RED, ((ColorDrawable) swatch.getBackground()).getColor());
        panel.dismiss();
        drag(cx - 60, cx + 60, cy);
        assertEquals("Brush", current());
        int p = pixel(cx, cy + 15); // inside a 40 wide stroke; half-transparent red over blue
        // Red between 100 and 160 with blue above 100 means half-strength red over blue, so both
        // colour and opacity took effect.
        assertTrue(Color.red(p) > 100 && Color.red(p) < 160 && Color.blue(p) > 100);
    }

    @Test
    public void textComesFromItsDialogAndATapEditsIt() throws Exception {
        open(1);
        // Swatch 2 is red, as the next assertions show.
        write(tool("Text"), "Hi", 2);
        TextView text = a.mPhoto.findViewById(ja.burhanrashid52.photoeditor.R.id.tvPhotoEditorText);
        assertEquals("Hi", text.getText().toString());
        assertEquals(Color.RED, text.getCurrentTextColor());
        // A tap on the text, which sits at the centre, reopens the dialog filled with its current
        // text.
        touch(MotionEvent.ACTION_DOWN, cx, cy);
        touch(MotionEvent.ACTION_UP, cx, cy);
        idle();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Hi", ((EditText) edit.findViewById(R.id.edtText)).getText().toString());
        // Swatch 4 recolours the existing text green and the new text replaces the old one.
        write(edit, "Hello", 4);
        assertEquals("Hello", text.getText().toString());
        assertEquals(Color.GREEN, text.getCurrentTextColor());
    }

    /**
     * Text is set first, then a colour, then Done, which applies both to the text on the photo.
     */
    private static void write(Dialog dialog, String text, int swatch) {
        ((EditText) dialog.findViewById(R.id.edtText)).setText(text);
        click(((LinearLayout) dialog.findViewById(R.id.colorList)).getChildAt(swatch));
        click(dialog.findViewById(R.id.txtDone));
    }

    @Test
    public void eraserWipesAStroke() throws Exception {
        open(1);
        // Opening Brush and dismissing its panel leaves the default brush active for the drag.
        tool("Brush").dismiss();
        drag(cx - 60, cx + 60, cy);
        assertFalse(blue(pixel(cx, cy)));
        tool("Eraser");
        assertEquals("Eraser", current());
        // The same drag in Eraser mode must bring back the photo's original blue.
        drag(cx - 60, cx + 60, cy);
        assertTrue(blue(pixel(cx, cy)));
    }

    @Test
    public void filterPanelSlidesInAppliesAFilterAndBackSlidesItOut() throws Exception {
        open(1);
        int width = a.mRootView.getWidth();
        // Before the Filter tool is chosen, the filter list sits at or past the root view's right
        // edge, so it is off screen.
        assertTrue(a.mRvFilter.getLeft() >= width);
        tool("Filter");
        assertEquals(0, a.mRvFilter.getLeft());
        assertEquals(width, a.mRvFilter.getRight());
        // Item 9 may be off screen. Scrolling and idling bind its view holder before the lookup.
        a.mRvFilter.scrollToPosition(9);
        idle();
        View grayScale = a.mRvFilter.findViewHolderForAdapterPosition(9).itemView;
        assertEquals("gray scale", ((TextView) grayScale).getText().toString());
        click(grayScale);
        int p = pixel(cx, cy);
        // The grey-scale filter must make all three channels equal at the centre.
        assertTrue(Color.red(p) == Color.blue(p) && Color.green(p) == Color.blue(p));
        // Back with the filter list open slides the list out, resets the title to the app name and
        // keeps the editor open.
        a.onBackPressed();
        idle();
        assertTrue(a.mRvFilter.getLeft() >= width);
        assertEquals(a.getString(R.string.app_name), current());
        assertFalse(a.isFinishing());
    }

    @Test
    public void stickerAndEmojiPanelsAddToThePhoto() throws Exception {
        open(1);
        click(((LinearLayout) tool("Sticker").findViewById(R.id.itemList)).getChildAt(0));
        assertEquals("Sticker", current());
        int p = pixel(cx, cy);
        // Where the first sticker covers the centre, red and green are high and blue is low.
        assertTrue(Color.red(p) > 200 && Color.green(p) > 200 && Color.blue(p) < 120);
        TextView first = (TextView) ((LinearLayout) tool("Emoji").findViewById(R.id.itemList)).getChildAt(0);
        click(first);
        assertEquals("Emoji", current());
        // An emoji is added as text, the same text as its panel entry.
        assertEquals(first.getText(), ((TextView) a.mPhoto.findViewById(ja.burhanrashid52.photoeditor.R.id.tvPhotoEditorText)).getText());
    }

    @Test
    public void undoAndRedoStepThroughWhatWasAdded() throws Exception {
        open(1);
        addEmoji();
        tool("Brush").dismiss();
        // Drags from 10 to 60 on the centre row. Pixel 35 lies inside the stroke.
        drag(10, 60, cy);
        View undo = a.findViewById(R.id.imgUndo), redo = a.findViewById(R.id.imgRedo);
        // Undo steps back in reverse order, first the stroke and then the emoji. Redo replays them
        // in the original order, emoji first.
        click(undo);
        assertTrue(blue(pixel(35, cy)));
        assertNotNull(a.mPhoto.findViewById(ja.burhanrashid52.photoeditor.R.id.tvPhotoEditorText));
        click(undo);
        assertNull(a.mPhoto.findViewById(ja.burhanrashid52.photoeditor.R.id.tvPhotoEditorText));
        click(redo);
        assertNotNull(a.mPhoto.findViewById(ja.burhanrashid52.photoeditor.R.id.tvPhotoEditorText));
        assertTrue(blue(pixel(35, cy)));
        click(redo);
        assertFalse(blue(pixel(35, cy)));
    }

    @Test
    public void saveAsksForStorageThenWritesAPngAndSaysSo() throws Exception {
        open(1);
        addEmoji();
        click(a.findViewById(R.id.imgSave));
        // Without storage permission, the first save click only requests it and writes nothing.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, saved().length);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a.findViewById(R.id.imgSave));
        assertEquals(1, saved().length);
        byte[] bytes = Files.readAllBytes(saved()[0].toPath());
        // The PNG is decoded to check that it is a valid image as wide as the photo view.
        assertEquals(a.mPhoto.getWidth(), BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getWidth());
        TextView message = a.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(a.getString(R.string.save_success), message.getText().toString());
    }

    @Test
    public void closeWithUnsavedWorkAsksSaveCancelOrDiscard() throws Exception {
        open(1);
        addEmoji();
        click(a.findViewById(R.id.imgClose));
        // Closing with unsaved work opens an AlertDialog whose positive button is Save. The
        // negative button only dismisses it, and the neutral one finishes without writing a file.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Save", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());
        // Back with the same unsaved work shows the same question again.
        a.onBackPressed();
        idle();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL));
        assertTrue(a.isFinishing());
        assertEquals(0, saved().length);
    }

    @Test
    public void backAfterSaveReturnsTheFileWithResult3() throws Exception {
        open(1);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        addEmoji();
        a.onBackPressed();
        idle();
        // Save from the dialog writes the file and keeps the editor open. The next back finishes
        // with result code 3 and the saved file's URI.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertEquals(3, shadowOf(a).getResultCode());
        assertEquals(Uri.fromFile(saved()[0]), shadowOf(a).getResultIntent().getData());
    }
}
