/*
 * Each click tells the activity's camera view, fetched through CameraActivity.getCameraView, to
 * switch cameras.
 */
package app.ui;

import android.view.View;

import com.brirato.easycamrera.activity.CameraActivity;

public class CameraSwitchListener implements View.OnClickListener {
    public CameraSwitchListener(CameraActivity activity) {
        this.activity = activity;
    }

    public final CameraActivity activity;

    @Override
    public void onClick(View view) {
        CameraActivity.getCameraView(this.activity).switchCamera();
    }
}
