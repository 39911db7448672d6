/*
 * Opens CameraActivity from MainActivity when the permission is granted, and otherwise shows a
 * short toast with the permission tip. The activity serves as the Context for both the Intent and
 * the toast, so this callback holds a strong reference to it.
 */
package app.ui;

import android.content.Intent;
import android.widget.Toast;

import app.image.PermissionCallback;

import com.brirato.easycamrera.R;
import com.brirato.easycamrera.activity.CameraActivity;
import com.brirato.easycamrera.activity.MainActivity;

//启动摄像头
public class MainPermissionCallback implements PermissionCallback {
    public final MainActivity activity;

    public MainPermissionCallback(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onGranted() {
        activity.startActivity(new Intent(activity, CameraActivity.class));
    }

    @Override
    public void onDenied() {
        Toast.makeText(activity, activity.getString(R.string.permission_tip), Toast.LENGTH_SHORT).show();
    }
}
