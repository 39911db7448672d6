/*
 * Handles the crop permission result. When permission is granted, MainActivity.pickImage is called
 * with 54; when it is denied, a short toast shows the crop permission tip string.
 */
package app.ui;

import android.widget.Toast;

import app.image.PermissionCallback;

import com.brirato.easycamrera.R;
import com.brirato.easycamrera.activity.MainActivity;

public class MainCropPermissionCallback implements PermissionCallback {
    public final MainActivity activity;

    public MainCropPermissionCallback(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onGranted() {
        activity.pickImage(54);
    }

    @Override
    public void onDenied() {
        Toast.makeText(activity, activity.getString(R.string.permission_crop_tip), Toast.LENGTH_SHORT).show();
    }
}
