package app.ui;

import android.widget.Toast;

import app.image.PermissionCallback;

import com.brirato.easycamrera.R;
import com.brirato.easycamrera.activity.PinchingFaceActivity;

public class PinchingPermissionCallback implements PermissionCallback {
    public final PinchingFaceActivity activity;

    public PinchingPermissionCallback(PinchingFaceActivity pinchingfacegirl) {
        super();
        this.activity = pinchingfacegirl;
    }

    @Override
    public void onGranted() {
        // Saving runs only on grant. The image view hands its bitmap to SaveBitmapCallback, which
        // writes and scans it.
        PinchingFaceActivity.getImageView(activity).getResultBitmap(new SaveBitmapCallback(this));

    }

    @Override
    public void onDenied() {
        Toast.makeText(activity, activity.getString(R.string.permission_save_tip), Toast.LENGTH_SHORT).show();
    }
}
