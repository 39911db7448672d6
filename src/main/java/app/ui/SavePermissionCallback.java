/*
 * Acts on the permission result for saving the face-editing image. When granted, it requests the
 * result bitmap from the image view. When denied, it shows the permission_save_tip string in a
 * short toast.
 */
package app.ui;

import android.widget.Toast;

import com.brirato.easycamrera.R;
import com.brirato.easycamrera.activity.PinchingFaceActivity;

import app.image.PermissionCallback;

public class SavePermissionCallback implements PermissionCallback {

        public SavePermissionCallback(final PinchingFaceActivity activity) {
            this.activity = activity;
        }

        public final PinchingFaceActivity activity;

        @Override
        public void onGranted() {
            // Hands the image view a SavePictureCallback, which writes whatever bitmap it is
            // given.
            PinchingFaceActivity.getImageView(activity).getResultBitmap(new SavePictureCallback(this));
        }

        @Override
        public void onDenied() {
            Toast.makeText(activity, activity.getString(R.string.permission_save_tip), Toast.LENGTH_SHORT).show();
        }
    }
