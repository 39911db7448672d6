/*
 * Reacts to the permission answer: a grant starts the bitmap save through ShareBitmapCallback, and
 * a denial shows the permission_save_tip toast and nothing else.
 */
package app.ui;

import android.widget.Toast;

import app.image.PermissionCallback;

import com.brirato.easycamrera.R;
import com.brirato.easycamrera.activity.PinchingFaceActivity;

public class SharePermissionCallback implements PermissionCallback {
    public final PinchingFaceActivity activity;

    public SharePermissionCallback(PinchingFaceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        // Saving runs only on grant. The image view hands its bitmap to ShareBitmapCallback, which
        // writes, scans and shares it.
        PinchingFaceActivity.getImageView(activity).getResultBitmap(new ShareBitmapCallback(this));

    }

    @Override
    public void onDenied() {
        // A denial writes no file; this toast is its only result.
        Toast.makeText(activity, activity.getString(R.string.permission_save_tip), Toast.LENGTH_SHORT).show();
    }
}
