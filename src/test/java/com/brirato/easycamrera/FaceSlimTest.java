/*
 * Robolectric tests of PinchingFaceActivity, the face-slim screen, fed through the home screen's
 * slim button and picker result. open draws a photo that is red on its left half and blue on its
 * right, saves it as face.jpg with a chosen EXIF orientation, and builds the activity from the
 * intent the home screen starts. view is its GL image view, read through a static accessor.
 * Deformation is measured by border, the first column on the result picture's middle row where red
 * no longer beats blue, so pushing red rightwards raises it and pulling back lowers it. drag
 * places touches by fractions of the render viewport and idles after each event.
 */
package com.brirato.easycamrera;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.graphics.*;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.*;
import android.view.*;
import com.brirato.easycamrera.activity.*;
import java.io.*;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.wysaid.common.Viewport;
import org.wysaid.view.ImageGLSurfaceView;

/** The face-slim screen, opened from the home screen's slim pick with a photo: left half red, right half blue. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = EditorTest.FrameworkGetBitmap.class) // the photo decoded as the framework does
public class FaceSlimTest {
    private PinchingFaceActivity act;
    private ImageGLSurfaceView view;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void open(int w, int h, int exifOrientation) throws Exception {
        Bitmap photo = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        // Red covers x from 0 to w/2, so an undeformed 200-wide picture has its border near 100.
        new Canvas(photo).drawRect(0, 0, w / 2f, h, red);
        File file = new File(Environment.getExternalStorageDirectory(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(exifOrientation));
        exif.saveAttributes();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.slim).performClick();
        // No idle is needed here, because the picker intent is already recorded when the click
        // returns.
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        act = Robolectric.buildActivity(PinchingFaceActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        view = PinchingFaceActivity.getImageView(act);
    }

    /** Opened, with the hint touched away. */
    private void ready() throws Exception {
        open(200, 200, ExifInterface.ORIENTATION_NORMAL);
        // A zero-length touch at 10% only hides the hint. hintShowsUntilFirstTouch shows that this
        // first touch deforms nothing.
        drag(.1f, .1f);
    }

    private Bitmap picture() {
        Bitmap[] out = new Bitmap[1];
        // The result arrives through a callback that idle runs. out[0] stays null if the callback
        // never fires.
        view.getResultBitmap(b -> out[0] = b);
        idle();
        return out[0];
    }

    /** Where blue starts on the picture's middle row. */
    private int border() {
        Bitmap p = picture();
        // Walks right while red beats blue, and a row with no blue returns the picture's width.
        // Example: the undeformed 200x200 photo stops near x = 100.
        int x = 0;
        while (x < p.getWidth() && Color.red(p.getPixel(x, p.getHeight() / 2)) > Color.blue(p.getPixel(x, p.getHeight() / 2))) x++;
        return x;
    }

    /** A finger drag along the picture's middle row, from and to fractions of its width. */
    private void drag(float from, float to) {
        Viewport v = view.getRenderViewport();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The viewport's vertical middle in window coordinates: the view's offset in the window
        // plus the viewport's offset inside the view.
        float y = at[1] + v.y + v.height / 2f;
        touch(MotionEvent.ACTION_DOWN, at[0] + v.x + v.width * from, y);
        // Five equal moves. From .45 to .6 the finger passes .48, .51, .54, .57 and .60 of the
        // viewport width.
        for (int i = 1; i <= 5; i++) touch(MotionEvent.ACTION_MOVE, at[0] + v.x + v.width * (from + (to - from) * i / 5), y);
        touch(MotionEvent.ACTION_UP, at[0] + v.x + v.width * to, y);
    }

    private void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        // Sent through the decor view, so hit-testing picks the receiving view as it would for a
        // real finger. The event is recycled once dispatched.
        act.getWindow().getDecorView().dispatchTouchEvent(e);
        e.recycle();
        idle();
    }

    private void click(int id) {
        act.findViewById(id).performClick();
        idle();
    }

    private Bitmap screen() {
        // Captures what View.draw shows on screen, whereas picture() reads the filter's result
        // bitmap.
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return b;
    }

    @Test
    public void opensUprightWithDeformFilterOnceSurfaceExists() throws Exception {
        // A 200x100 photo with rotate-90 must load as 100x200. The red half is then on top, so
        // (50,20) is red and (50,180) is blue.
        open(200, 100, ExifInterface.ORIENTATION_ROTATE_90);
        Bitmap photo = PinchingFaceActivity.getPhoto(act);
        assertEquals(100, photo.getWidth());
        assertEquals(200, photo.getHeight());
        Bitmap shown = picture();
        assertTrue(Color.red(shown.getPixel(50, 20)) > 200 && Color.blue(shown.getPixel(50, 180)) > 200);
        // A non-zero native address means the deform filter was created once the surface existed.
        assertNotEquals(0, PinchingFaceActivity.getDeformWrapper(act).mNativeAddress);
    }

    @Test
    public void hintShowsUntilFirstTouch() throws Exception {
        open(200, 200, ExifInterface.ORIENTATION_NORMAL);
        int b0 = border();
        assertEquals(View.VISIBLE, act.hintView.getVisibility());
        // The first drag only hides the hint and leaves the border where it was. The identical
        // second drag deforms the picture.
        drag(.45f, .6f);
        assertEquals(View.GONE, act.hintView.getVisibility());
        assertEquals(b0, border());
        drag(.45f, .6f);
        assertTrue(border() > b0);
    }

    @Test
    public void dragDeformsInChosenModeAsOneUndoStep() throws Exception {
        ready();
        int b0 = border();
        drag(.45f, .6f); // forward
        int b1 = border();
        // The forward drag must move the border more than 3 pixels right.
        assertTrue(b1 > b0 + 3);
        // A shorter restore-mode drag inside that area pulls the border back.
        click(R.id.mode_restore);
        drag(.5f, .55f);
        assertTrue(border() < b1);
        // Each drag is one undo step, so two undos return exactly to b1 and then b0.
        click(R.id.btn_undo);
        assertEquals(b1, border());
        click(R.id.btn_undo);
        assertEquals(b0, border());
        click(R.id.mode_bloat);
        // Bloat and wrinkle act on a press and release without movement: bloat pushes the border
        // right and wrinkle pushes it left. The undo in between makes each start from b0.
        drag(.45f, .45f);
        assertTrue(border() > b0 + 3);
        click(R.id.btn_undo);
        click(R.id.mode_wrinkle);
        drag(.45f, .45f);
        assertTrue(border() < b0 - 3);
    }

    @Test
    public void undoRedoStepAndSayNothingAtTheEnds() throws Exception {
        ready();
        int b0 = border();
        drag(.45f, .6f);
        int b1 = border();
        click(R.id.btn_undo);
        assertEquals(b0, border());
        click(R.id.btn_undo);
        // At either end of the history, the button only shows a toast.
        assertEquals("Nothing to undo!", ShadowToast.getTextOfLatestToast());
        click(R.id.btn_redo);
        assertEquals(b1, border());
        click(R.id.btn_redo);
        assertEquals("Nothing to redo!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restoreResetsAndRestoreBarRestoresInPart() throws Exception {
        ready();
        int b0 = border();
        drag(.45f, .6f);
        int b1 = border();
        // Progress 50 on the restore bar gives a border strictly between the original and the
        // deformed one. The restore button then resets it to b0.
        PinchingFaceActivity.getSeekBar(act).setProgress(50);
        idle();
        int half = border();
        assertTrue(half > b0 && half < b1);
        click(R.id.btn_restore);
        assertEquals(b0, border());
    }

    @Test
    public void meshButtonShowsAndHidesMesh() throws Exception {
        ready();
        Bitmap plain = screen();
        click(R.id.btn_mesh);
        assertTrue(act.meshVisible);
        // The mesh changes only the on-screen drawing: the view differs while the mesh is on and
        // matches again once it is off.
        assertFalse(screen().sameAs(plain));
        click(R.id.btn_mesh);
        assertFalse(act.meshVisible);
        assertTrue(screen().sameAs(plain));
    }

    @Test
    public void saveWritesNewFileAndBackReturnsIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        ready();
        drag(.45f, .6f);
        click(R.id.btn_save);
        assertEquals(act.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        // imageFile is set by the save, and the file is decoded to confirm that the deformation
        // was written.
        byte[] bytes = Files.readAllBytes(act.imageFile.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(200, saved.getWidth());
        assertTrue(Color.red(saved.getPixel(105, 100)) > 200); // saved deformed
        click(R.id.btn_back);
        // Back after a save finishes with result code 4 and the saved file's URI.
        assertEquals(4, shadowOf(act).getResultCode());
        assertEquals(Uri.fromFile(act.imageFile), shadowOf(act).getResultIntent().getData());
        assertTrue(act.isFinishing());
    }

    @Test
    public void refusedStorageSaysPermissionSaveTip() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        ready();
        click(R.id.btn_save);
        ShadowActivity.PermissionsRequest asked = shadowOf(act).getLastRequestedPermission();
        // Answers the request with both permissions denied (-1 each). The screen then shows the
        // save tip and leaves imageFile null.
        act.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        idle();
        assertEquals(act.getString(R.string.permission_save_tip), ShadowToast.getTextOfLatestToast());
        assertNull(act.imageFile);
    }

    @Test
    public void shareSavesThenShares() throws Exception {
        new AlbumShareTest().forgetOldStorageRoots(); // whatever test ran first in this JVM
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        ready();
        // Share saves first and then starts a chooser that wraps a send intent whose stream is a
        // .jpg.
        click(R.id.btn_share);
        Intent chooser = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith(".jpg"));
    }
}
