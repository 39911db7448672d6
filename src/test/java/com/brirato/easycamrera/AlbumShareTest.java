/*
 * Robolectric tests that drive the album and viewer screens the way a user would. They write small
 * JPEGs under a folder in external storage, open the album from the settings screen and tap into
 * the share viewer. The results of the filter, slim and crop screens are faked by handing intents
 * back with receiveResult. The helpers idle the main looper between steps, and await polls until
 * background loading or uCrop's processing finishes. Storage permission is granted or denied per
 * test on the shadow application.
 */
package com.brirato.easycamrera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;
import com.brirato.easycamrera.activity.*;
import com.yalantis.ucrop.UCropActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumShareTest {
    /**
     * The two permissions the app requests together; tests grant or deny them as a pair.
     */
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every test image goes under this folder; the album reads its whole tree, subfolders
     * included.
     */
    final File dir = new File(Environment.getExternalStorageDirectory(), "BestBeautySelfie");

    @Before
    public void forgetOldStorageRoots() throws Exception {
        // FileProvider caches its roots statically; each test has its own external storage
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so reflection needs setAccessible before get(null) can read the
        // static map.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Writes a blank w by h bitmap, enough for tests that only count or order files.
     */
    File img(String name, int w, int h) throws Exception {
        return img(name, Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
    }

    /**
     * Creates missing parent folders, so a name like crop/c2.jpg lands in a subfolder, and writes
     * the bitmap as JPEG at quality 90.
     */
    File img(String name, Bitmap picture) throws Exception {
        File f = new File(dir, name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /**
     * Polls up to 500 times, advancing the main looper 10 ms and sleeping 10 ms of real time each
     * round so background threads can progress; that allows about 5 s before the final assert
     * fails.
     */
    static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Idles the main looper after the click so anything the click posted has run before the test
     * looks.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reaches the album through the settings screen's album row and builds AlbumActivity from the
     * intent that row started. With grant false it answers the permission request with a refusal;
     * otherwise it waits until the progress bar is gone and the list shows one child per file.
     */
    AlbumActivity openAlbum(boolean grant) throws Exception {
        if (grant) shadowOf(app).grantPermissions(STORAGE); else shadowOf(app).denyPermissions(STORAGE);
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.my_album);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        if (!grant) refuse(album);
        else await(() -> album.mProgressBar.getVisibility() == View.GONE && album.mRv.getChildCount() == album.files.size());
        return album;
    }

    static void refuse(Activity a) {
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        // -1 is PERMISSION_DENIED, one entry for each requested permission.
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[] {-1, -1});
        ShadowLooper.idleMainLooper();
    }

    /**
     * Kept so a later receiveResult on the album can match the request the album made.
     */
    Intent viewerIntent;

    ShareActivity openViewer(AlbumActivity album, int position) {
        // Taps the item, then builds the viewer from the intent the album started for a result;
        // the 100 ms idle lets anything the viewer posted with a short delay run.
        album.mRv.findViewHolderForAdapterPosition(position).itemView.performClick();
        IntentForResult started = shadowOf(album).getNextStartedActivityForResult();
        viewerIntent = started.intent;
        ShareActivity viewer = Robolectric.buildActivity(ShareActivity.class, viewerIntent).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return viewer;
    }

    /**
     * Writes count images named v0.jpg upward, then opens the viewer at the given album position.
     */
    ShareActivity viewerOn(int count, int position) throws Exception {
        for (int i = 0; i < count; i++) img("v" + i + ".jpg", 8, 8);
        return openViewer(openAlbum(true), position);
    }

    /**
     * Clicks a button that starts another screen for a result and answers it with the given code
     * and the file as data, as that screen would.
     */
    static Intent answerWith(ShareActivity viewer, int button, int resultCode, File f) {
        click(viewer, button);
        Intent started = shadowOf(viewer).getNextStartedActivityForResult().intent;
        shadowOf(viewer).receiveResult(started, resultCode, new Intent().setData(Uri.fromFile(f)));
        return started;
    }

    /**
     * The viewer's position counter, such as 2/3.
     */
    static String counter(ShareActivity v) {
        return ((TextView) v.findViewById(R.id.text_number)).getText().toString();
    }

    static List<String> names(List<File> files) {
        return files.stream().map(File::getName).collect(Collectors.toList());
    }

    @Test
    public void albumListsImagesOfTheFolderTreeSortedThreeToARow() throws Exception {
        // c2.jpg sits in a subfolder and notes.txt is not an image, so the album must walk the
        // tree and skip the text file.
        img("a1.jpg", 8, 8); img("b3.jpg", 8, 8); img("crop/c2.jpg", 8, 8); img("d10.jpg", 8, 8);
        new File(dir, "notes.txt").createNewFile();
        AlbumActivity album = openAlbum(true);
        assertEquals(Arrays.asList("b3.jpg", "c2.jpg", "d10.jpg", "a1.jpg"), names(album.files));
        // paths runs parallel to files: index 1 is c2.jpg, given by its full path inside the
        // subfolder.
        assertEquals(new File(dir, "crop/c2.jpg").getAbsolutePath(), album.paths.get(1));
        assertEquals(3, ((GridLayoutManager) album.mRv.getLayoutManager()).getSpanCount());
        // mPhoto is the empty-album picture, so it stays hidden while there are files.
        assertEquals(View.GONE, album.mPhoto.getVisibility());
    }

    @Test
    public void emptyAlbumShowsItsPictureAndRefusedStorageToasts() throws Exception {
        // No images were written, so the album's empty picture shows.
        AlbumActivity album = openAlbum(true);
        assertEquals(View.VISIBLE, album.mPhoto.getVisibility());
        // A second album, opened with storage denied, answers with the permission tip toast.
        openAlbum(false);
        assertEquals(app.getString(R.string.permission_tip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapOpensViewerOnThatImageAndBackReloadsAfterAnAdd() throws Exception {
        img("p1.jpg", 8, 8); img("p2.jpg", 8, 8);
        AlbumActivity album = openAlbum(true);
        // The tapped path comes first in viewer.imagePaths, while the counter still shows position
        // 2 of 2.
        ShareActivity viewer = openViewer(album, 1);
        assertEquals(album.paths.get(1), viewer.imagePaths.get(0));
        assertEquals("2/2", counter(viewer));
        // Adding an image through the filter screen under result code 3 marks the viewer as
        // changed.
        answerWith(viewer, R.id.lin_filter, 3, img("p0.jpg", 8, 8));
        click(viewer, R.id.image_back);
        Object before = album.adapter;
        // Hands the viewer's result to the album as the system would; the album must replace its
        // adapter once it reloads, and await waits for that.
        shadowOf(album).receiveResult(viewerIntent, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        await(() -> album.adapter != before);
        assertEquals(Arrays.asList("p2.jpg", "p1.jpg", "p0.jpg"), names(album.files));
    }

    @Test
    public void viewerCountsWhilePagingEndlessly() throws Exception {
        ShareActivity viewer = viewerOn(3, 1);
        int start = viewer.mVp.getCurrentItem();
        assertEquals("2/3", counter(viewer));
        viewer.mVp.setCurrentItem(start + 1);
        assertEquals("3/3", counter(viewer));
        // Two steps on from the second of three wraps round to the first, and one step back from
        // the start also lands on the first.
        viewer.mVp.setCurrentItem(start + 2);
        assertEquals("1/3", counter(viewer));
        viewer.mVp.setCurrentItem(start - 1);
        assertEquals("1/3", counter(viewer));
    }

    @Test
    public void tapOnThePhotoShowsAndHidesTheBars() throws Exception {
        ShareActivity viewer = viewerOn(1, 0);
        View top = viewer.mRelTop, bottom = viewer.mLinFucation;
        assertTrue(top.getHeight() > 0 && bottom.getHeight() > 0);
        // The bars start hidden, the top one moved up by its height and the bottom one down by its
        // own; each tap on the page flips them, and the two-second idle lets the change finish.
        for (boolean shown : new boolean[] {false, true, false}) {
            assertEquals(shown ? 0 : -top.getHeight(), top.getTranslationY(), 0.5f);
            assertEquals(shown ? 0 : bottom.getHeight(), bottom.getTranslationY(), 0.5f);
            // The summed alphas are 2 when both bars show fully and 0 when both are hidden.
            assertEquals(shown ? 2 : 0, top.getAlpha() + bottom.getAlpha(), 0.01f);
            viewer.mVp.getChildAt(0).performClick();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        }
    }

    @Test
    public void cropAnnouncesAndAddsTheCroppedCopy() throws Exception {
        ShareActivity viewer = viewerOn(2, 0);
        // crop gives back uCrop's output Uri; the viewer must announce it, have it scanned, add it
        // as the third path and mark its result as updated.
        click(viewer, R.id.lin_crop);
        Uri out = crop(viewer);
        assertEquals(app.getString(R.string.crop_tip), ShadowToast.getTextOfLatestToast());
        assertScanned(out);
        assertEquals(3, viewer.imagePaths.size());
        assertTrue(viewer.imagePaths.contains(out.getPath()));
        assertTrue(counter(viewer).endsWith("/3"));
        click(viewer, R.id.image_back);
        // The viewer's result carries update=true once an image was added.
        assertTrue(shadowOf(viewer).getResultIntent().getBooleanExtra("update", false));
    }

    /** Runs uCrop's screen as the caller started it, taps done once it shows the picture, hands its
     *  result back; gives the cropped file's Uri, or null when the screen gave none. */
    static Uri crop(Activity caller) throws Exception {
        // Takes the last activity the caller started for a result and checks that it is uCrop's
        // screen under request code 69.
        IntentForResult crop = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        UCropActivity screen = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().visible().get();
        View done = screen.findViewById(com.yalantis.ucrop.R.id.menu_crop);
        // Waits until the screen has either finished on its own, or shows an enabled done button
        // and has laid out its crop image, so the click below acts on a loaded picture.
        await(() -> screen.isFinishing() || done.isShown() && done.isEnabled()
                && screen.findViewById(com.yalantis.ucrop.R.id.image_view_crop).getWidth() > 0);
        // A screen that already finished, as with an unreadable input, is not clicked; its own
        // result is passed back instead.
        if (!screen.isFinishing()) done.performClick();
        await(screen::isFinishing);
        ShadowActivity cropper = shadowOf(screen);
        shadowOf(caller).receiveResult(crop.intent, cropper.getResultCode(), cropper.getResultIntent());
        // The output Uri is read from uCrop's result extra only for RESULT_OK.
        return cropper.getResultCode() == Activity.RESULT_OK
                ? cropper.getResultIntent().getParcelableExtra("com.yalantis.ucrop.OutputUri") : null;
    }

    void assertScanned(Uri out) {
        // The newest broadcast must be the media scan for exactly this file.
        Intent scan = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(out, scan.getData());
    }

    @Test
    public void filterAndSlimAddWhatTheyReturn() throws Exception {
        ShareActivity viewer = viewerOn(1, 0);
        File edited = img("edited.jpg", 8, 8), slim = img("slim.jpg", 8, 8);
        // The filter screen answers with result code 3 and the slim screen with 4; both must add
        // the returned file.
        Intent filter = answerWith(viewer, R.id.lin_filter, 3, edited);
        assertEquals(EditorPhotoActivity.class.getName(), filter.getComponent().getClassName());
        // The filter screen receives the current image, v0.jpg, as its intent data.
        assertTrue(filter.getData().getPath().endsWith("v0.jpg"));
        Intent slimming = answerWith(viewer, R.id.lin_slim, 4, slim);
        assertEquals(PinchingFaceActivity.class.getName(), slimming.getComponent().getClassName());
        assertTrue(viewer.imagePaths.containsAll(Arrays.asList(edited.getPath(), slim.getPath())));
        // One starting image plus the two returned files gives three paths.
        assertEquals(3, viewer.imagePaths.size());
    }

    @Test
    public void shareSendsTheCurrentImageAndBackClosesTheViewer() throws Exception {
        // With two images, album position 1 is v0.jpg, so that is the stream the share sends.
        ShareActivity viewer = viewerOn(2, 1);
        click(viewer, R.id.image_share);
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("v0.jpg"));
        click(viewer, R.id.image_back);
        assertTrue(viewer.isFinishing());
        // The default of true makes the assertion fail when the extra is missing, so the viewer
        // must set update=false when nothing changed.
        assertFalse(shadowOf(viewer).getResultIntent().getBooleanExtra("update", true));
    }

    /**
     * Runs the home screen's crop path: the sticker photo button starts a pick under request code
     * 54, the test answers with the given Uri, then uCrop runs. For a real crop it checks the scan
     * broadcast and that the output keeps red at its left edge and blue at its right. It returns
     * the latest toast text, which is null when no toast was shown.
     */
    String cropFromHome(Uri picked) throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.sticker_photo);
        IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(54, pick.requestCode);
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Uri out = crop(main);
        if (out != null) {
            assertScanned(out);
            Bitmap b = BitmapFactory.decodeFile(out.getPath());
            // Pixels one in from each edge at mid height; the 200 and 60 thresholds leave room for
            // JPEG compression shifting the colours.
            int left = b.getPixel(1, b.getHeight() / 2), right = b.getPixel(b.getWidth() - 2, b.getHeight() / 2);
            assertTrue(Color.red(left) > 200 && Color.blue(left) < 60);
            assertTrue(Color.blue(right) > 200 && Color.red(right) < 60);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void homeCropFlowSavesTheCropOfThePickAndAnnouncesIt() throws Exception {
        // A 300 by 200 image, blue with its left 150 columns painted red through a clipped canvas,
        // so a crop that keeps both sides shows red on the left and blue on the right.
        Bitmap halves = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        halves.eraseColor(Color.BLUE);
        Canvas left = new Canvas(halves);
        left.clipRect(0, 0, 150, 200);
        left.drawColor(Color.RED);
        assertEquals(app.getString(R.string.crop_tip), cropFromHome(Uri.fromFile(img("pick.jpg", halves))));
    }

    @Test
    public void homeCropOfAnUnreadableImageComesBackWithoutOne() throws Exception {
        // gone.jpg is never written, so the crop gets no picture: no toast and no new broadcast
        // are expected.
        int broadcasts = shadowOf(app).getBroadcastIntents().size();
        assertNull(cropFromHome(Uri.fromFile(new File(dir, "gone.jpg"))));
        assertEquals(broadcasts, shadowOf(app).getBroadcastIntents().size());
    }
}
