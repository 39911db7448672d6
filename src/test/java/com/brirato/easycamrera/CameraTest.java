/*
 * Robolectric tests of the camera screen as a user reaches it from the home screen: the filter
 * strip and intensity bar, photo capture, video recording, the last-picture thumbnail, and
 * switching camera with tap-to-focus. Every test starts in openCamera, which grants the
 * permissions, clicks the home screen's take-photo button and builds CameraActivity from the
 * intent that click recorded. setUp registers MediaStoreOs under the "media" authority, so media
 * queries made by app code list the JPEGs the tests write. takePicture and snackbar drain the main
 * looper before reading results, so work the click posted has already run.
 */
package com.brirato.easycamrera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;


import app.image.FilterConfigs;

import com.brirato.easycamrera.activity.CameraActivity;
import com.brirato.easycamrera.activity.MainActivity;
import com.brirato.easycamrera.activity.ShareActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.wysaid.camera.CameraInstance;
import org.wysaid.myUtils.FileUtil;
import org.wysaid.view.CameraRecordGLSurfaceView;

/**
 * Native graphics mode gives real bitmaps, so the saved JPEG can be decoded and its width
 * measured.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {

    /** The OS media store: on this SDK it indexes the image files on external storage. */
    public static class MediaStoreOs extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Selection, arguments and sort order are ignored: each call re-scans external storage and
         * returns one row per JPEG found, in listFiles order, so the rows always match the disk at
         * query time.
         */
        @Override public Cursor query(Uri uri, String[] projection, String sel, String[] args, String order) {
            // With no projection, five default columns are used; any requested column is filled by
            // the chain below.
            String[] cols = projection != null ? projection : new String[] {"_id", "_data", "date_added", "date_modified", "datetaken"};
            MatrixCursor c = new MatrixCursor(cols);
            List<File> files = new ArrayList<>();
            collect(Environment.getExternalStorageDirectory(), files);
            for (File f : files) {
                Object[] row = new Object[cols.length];
                for (int i = 0; i < cols.length; i++) {
                    String col = cols[i];
                    // _data gets the absolute path, _id the file's index in the list, datetaken
                    // the modification time in milliseconds, any other date column the same time
                    // in seconds, and everything else null. Example: a file modified at 1500000 ms
                    // gives datetaken 1500000 and date_added 1500.
                    row[i] = col.equals("_data") ? f.getAbsolutePath() : col.equals("_id") ? (Object) (long) files.indexOf(f)
                            : col.equals("datetaken") ? (Object) f.lastModified() : col.startsWith("date") ? (Object) (f.lastModified() / 1000) : null;
                }
                c.addRow(row);
            }
            return c;
        }
        /**
         * Depth-first walk. listFiles gives null for a missing or unreadable directory, which ends
         * that branch. Only non-empty .jpg files are kept, so a file still at zero bytes is not
         * listed.
         */
        private static void collect(File dir, List<File> out) {
            File[] list = dir.listFiles();
            if (list != null) for (File f : list) {
                if (f.isDirectory()) collect(f, out);
                else if (f.getName().endsWith(".jpg") && f.length() > 0) out.add(f);
            }
        }
        @Override public String getType(Uri uri) { return null; }
        /**
         * The provider is read-only: insert returns null, and delete and update report zero rows
         * changed.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Registered again before each test, so every test's media queries resolve to this
        // provider.
        Robolectric.setupContentProvider(MediaStoreOs.class, "media");
    }

    /**
     * Runs every task already due on the main looper without advancing the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CameraActivity openCamera() {
        // With all four permissions granted, the home button starts the camera at once and no
        // permission request is raised.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.take_photo).performClick();
        idle();
        // The click only records an intent. The camera is built from that intent, so it gets
        // whatever extras the home screen added.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), next.getComponent().getClassName());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, next).setup().get();
        idle();
        return camera;
    }

    private static String snackbar(CameraActivity camera) {
        idle();
        // Searched in the whole window decor. The method returns null when no snackbar has been
        // shown, so a missing message fails the equality check and does not throw.
        TextView text = camera.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Returns the file with the latest modification time in BestBeautySelfie, because earlier
     * pictures from the same test may still be there. If two files share a time, the first one
     * listed wins.
     */
    private static File takePicture(CameraActivity camera) {
        camera.findViewById(R.id.takePicBtn).performClick();
        idle();
        File[] shots = new File(Environment.getExternalStorageDirectory(), "BestBeautySelfie").listFiles();
        assertNotNull(shots);
        // An empty folder makes this index throw, so the test fails if the click saved nothing.
        File newest = shots[0];
        for (File f : shots) if (f.lastModified() > newest.lastModified()) newest = f;
        return newest;
    }

    @Test
    public void filterStripAppliesFilterAndBarSetsIntensity() {
        CameraActivity camera = openCamera();
        CameraRecordGLSurfaceView view = camera.findViewById(R.id.myGLSurfaceView);
        RecyclerView strip = camera.findViewById(R.id.rec_menu);
        assertEquals(57, strip.getAdapter().getItemCount());
        // Clicks the thumbnail inside the fourth item. Entry 3 of FilterConfigs.filters must then
        // be set on both the preview view and the activity.
        strip.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.img_fliter).performClick();
        assertEquals(FilterConfigs.filters[3], view.filterConfig);
        assertEquals(FilterConfigs.filters[3], camera.mCurrentConfig);
        ((SeekBar) camera.findViewById(R.id.globalRestoreSeekBar)).setProgress(40);
        // Progress 40 must give intensity 0.4, so the bar's progress maps to intensity over a
        // hundred.
        assertEquals(0.4f, view.filterIntensity, 1e-6);
    }

    @Test
    public void shutterInPhotoModeSavesAnnouncesAndShowsThePicture() throws Exception {
        CameraActivity camera = openCamera();
        File shot = takePicture(camera);
        byte[] bytes = Files.readAllBytes(shot.toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the file really is JPEG-encoded and is
        // not just named .jpg.
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
        assertEquals(2048, android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getWidth());
        // The latest broadcast must be a media-scanner request for exactly the saved path.
        Intent scan = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(shot.getAbsolutePath(), scan.getData().getPath());
        assertEquals("Take picture success!", snackbar(camera));
        assertEquals(shot.getAbsolutePath(), camera.lastImagePath);
    }

    @Test
    public void videoModeShutterStartsThenStopsRecording() {
        CameraActivity camera = openCamera();
        CameraRecordGLSurfaceView view = camera.findViewById(R.id.myGLSurfaceView);
        // The videoBtn click puts the shutter in video mode. The activity's recording field reads
        // false here and true again after the second videoBtn click at the end.
        camera.findViewById(R.id.videoBtn).performClick();
        assertFalse(camera.recording);
        View shutter = camera.findViewById(R.id.takePicBtn);
        File first = null;
        for (int take = 0; take < 2; take++) { // a second recording in the same visit
            shutter.performClick();
            idle();
            assertTrue(view.isRecording());
            // currentPath must name a file that exists as soon as recording starts and lies in
            // FileUtil.getPath().
            File video = new File(camera.currentPath);
            assertTrue(video.exists());
            // On the first pass first is null, so this holds trivially. On the second pass it
            // checks that the new take got a different file from the first.
            assertFalse(video.equals(first));
            assertEquals(FileUtil.getPath(), video.getParent());
            assertEquals("Start recording", snackbar(camera));
            // Lets two seconds of looper time pass with the recording running before the stop
            // click.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            shutter.performClick();
            idle();
            assertFalse(view.isRecording());
            // The stop click reports the full path of the recorded file in a toast.
            assertEquals("Recorded as: " + video.getPath(), ShadowToast.getTextOfLatestToast());
            first = video;
        }
        camera.findViewById(R.id.videoBtn).performClick();
        assertTrue(camera.recording);
    }

    @Test
    public void lastPictureOpensNewestPictureOnlyOnceThereIsOne() {
        CameraActivity camera = openCamera();
        View thumb = camera.findViewById(R.id.Last_pic);
        // With no picture taken yet, the thumbnail click starts nothing.
        thumb.performClick();
        assertNull(shadowOf(camera).getNextStartedActivity());
        File shot = takePicture(camera);
        thumb.performClick();
        // After a capture, the thumbnail starts ShareActivity for a result, and the new picture is
        // the first entry in its paths.
        Intent next = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, next).setup().get();
        assertEquals(shot.getAbsolutePath(), share.paths.get(0));
    }

    @Test
    public void switchTurnsToOtherCameraAndTapFocusesThere() {
        CameraActivity camera = openCamera();
        CameraInstance device = CameraInstance.getInstance();
        // The starting side is read at run time, so the assertion holds whichever camera opened
        // first.
        boolean back = device.back;
        camera.findViewById(R.id.switchCameraBtn).performClick();
        assertEquals(!back, device.back);
        assertTrue(device.open);
        View preview = camera.findViewById(R.id.myGLSurfaceView);
        // A touch at a quarter of the width and half the height must set focus 0.25 and 0.5, so
        // focus is stored as fractions of the preview size and not as pixels.
        preview.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                preview.getWidth() / 4f, preview.getHeight() / 2f, 0));
        assertEquals(0.25f, device.focusX, 1e-3);
        assertEquals(0.5f, device.focusY, 1e-3);
    }
}
