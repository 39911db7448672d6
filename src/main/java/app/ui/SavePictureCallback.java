/*
 * Takes the rendered bitmap, saves it to a fresh file recorded on the activity, asks the media
 * scanner to index it, then runs SaveSuccessRunnable.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import app.image.ImageUtils;

import org.wysaid.myUtils.ImageUtil;
import org.wysaid.view.ImageGLSurfaceView;

/**
 * Writes the bitmap it receives to a new image file and announces that file.
 */
public class SavePictureCallback implements ImageGLSurfaceView.QueryResultBitmapCallback {
        public SavePictureCallback(final SavePermissionCallback saveCallback) {
            this.saveCallback = saveCallback;
        }

        public final SavePermissionCallback saveCallback;

        @Override
        public void get(Bitmap bmp) {
            // The new file is stored on the activity before writing, so the activity keeps the
            // path of the last save.
            saveCallback.activity.imageFile = ImageUtils.createImageFile();
            final String saveFilePath = saveCallback.activity.imageFile.getAbsolutePath();
            ImageUtil.saveBitmap(bmp, saveFilePath);
            // The scan intent carries a file URI of the path just written, so the new image joins
            // the device's media index.
            saveCallback.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + saveFilePath)));
            // runOnUiThread puts the success step on the UI thread, whichever thread delivered the
            // bitmap.
            saveCallback.activity.runOnUiThread(new SaveSuccessRunnable(SavePictureCallback.this));
        }
    }
