/*
 * Handles the bitmap from a camera capture. On success, it saves the bitmap to a new image file,
 * recycles it, shows a snackbar and asks the media scanner to index the file. It then loads the
 * first entry of AppUtils.getImages into the thumbnail view with a circle crop. A null bitmap only
 * shows a failure snackbar.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.design.widget.Snackbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.brirato.easycamrera.activity.CameraActivity;

import app.image.ImageUtils;
import app.util.AppUtils;

import org.wysaid.myUtils.ImageUtil;
import org.wysaid.view.CameraGLSurfaceView;

public class TakePictureCallback implements CameraGLSurfaceView.TakePictureCallback {
    public TakePictureCallback(RecordButtonListener listener) {
        this.listener = listener;
    }

    public final RecordButtonListener listener;
    @Override
    public void takePictureOK(Bitmap bmp) {
        if (bmp != null) {
            //拍照成功
            final String imagePath = ImageUtils.createImageFile().getAbsolutePath();

            ImageUtil.saveBitmap(bmp,imagePath);

            // The bitmap is recycled right after saving, so nothing after this point may touch it.
            bmp.recycle();
            Snackbar.make(CameraActivity.getCameraLayout(this.listener.activity), "Take picture success!", Snackbar.LENGTH_SHORT).show();
            this.listener.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imagePath)));
            if (AppUtils.getImages(this.listener.activity).size() != 0) {
                int i = 0;
                do {
                    i++;
                    CameraActivity.setLastImagePath(this.listener.activity, AppUtils.getImages(this.listener.activity).get(0).imgUrl);
                } while (CameraActivity.getLastImagePath(this.listener.activity).equals(AppUtils.getImages(this.listener.activity).get(0).imgUrl) && i <= 10);
                Glide.with(this.listener.activity).load(AppUtils.getImages(this.listener.activity).get(0).imgUrl).apply(
                        RequestOptions.bitmapTransform(new CircleCrop())).into(CameraActivity.getLastPicView(this.listener.activity));
            }
        } else {
            //拍照失败
            Snackbar.make(CameraActivity.getCameraLayout(this.listener.activity), "Take picture failed!", Snackbar.LENGTH_SHORT).show();
        }
    }
}
