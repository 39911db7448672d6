/*
 * Handles the capture button of the camera screen. When CameraActivity.isRecording reports true
 * for the activity, the click takes a picture with the current config. Otherwise it toggles video
 * recording on the camera view and swaps the button image. It also clears the activity's ready
 * flag until the start or stop callback sets it again, and clicks made in between are refused.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.brirato.easycamrera.R;
import com.brirato.easycamrera.activity.CameraActivity;

import org.wysaid.myUtils.FileUtil;

public class RecordButtonListener implements View.OnClickListener {
    public RecordButtonListener(CameraActivity activity) {
        this.activity = activity;
    }

    public final CameraActivity activity;
    @Override
    public void onClick(View view) {
        if (CameraActivity.isRecording(this.activity)) {
            CameraActivity.getCameraView(this.activity).takePicture(new TakePictureCallback(this),
                    null,
                    CameraActivity.getCurrentConfig(this.activity), 1.0f, true);
        } else {
            if (!CameraActivity.isReady(this.activity)) {
                Log.e("libCGE_java", "Please wait for the call...");
                return;
            }
            CameraActivity.setReady(this.activity, false);

            if (!CameraActivity.getCameraView(this.activity).isRecording()) {
                CameraActivity.getTakePicButton(this.activity)
                        .setImageDrawable(this.activity.getDrawable(R.drawable.recond_select_rectangle));
                Log.i("libCGE_java", "Start recording...");
                // The output name is built from the current time in milliseconds, as rec_ plus
                // that number plus .mp4, under FileUtil.getPath().
                CameraActivity.setCurrentPath(this.activity, FileUtil.getPath() + "/rec_" + System.currentTimeMillis() + ".mp4");
                CameraActivity.getCameraView(this.activity).startRecording(CameraActivity.getCurrentPath(this.activity),
                        new RecordStartCallback(this));
            } else {
                CameraActivity.applyFilter(this.activity, "Recorded as: " + CameraActivity.getCurrentPath(this.activity));
                CameraActivity.getTakePicButton(this.activity).setImageDrawable(this.activity.getDrawable(R.drawable.recond_select_circle));
                CameraActivity.getCameraView(this.activity).endRecording(new RecordStopCallback(this));//stop recording
            }
        }
    }
}
