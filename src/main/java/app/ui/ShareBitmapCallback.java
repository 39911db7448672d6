/*
 * Receives the rendered bitmap, saves it to a new file, triggers a media scan with the activity's
 * scanUri, and passes the file to SaveImageRunnable on the UI thread.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;

import app.image.ImageUtils;

import java.io.File;

import org.wysaid.myUtils.ImageUtil;
import org.wysaid.view.ImageGLSurfaceView;

public class ShareBitmapCallback implements ImageGLSurfaceView.QueryResultBitmapCallback {
    public final SharePermissionCallback owner;

    public ShareBitmapCallback(SharePermissionCallback callback) {
        owner = callback;
    }

    @Override
    public void get(Bitmap bitmap) {
        // The file is written before the scan broadcast is sent. UI work is posted back through
        // runOnUiThread.
        File file = ImageUtils.createImageFile();
        ImageUtil.saveBitmap(bitmap, file.getAbsolutePath());
        owner.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", owner.activity.scanUri));
        // The new File itself, not a path string, goes to SaveImageRunnable together with this
        // callback.
        owner.activity.runOnUiThread(new SaveImageRunnable(this, file));
    }
}
