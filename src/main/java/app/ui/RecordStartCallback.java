/*
 * Receives the result of a recording start request and shows a snackbar stating whether recording
 * started. Whether it started or not, it sets the activity's ready flag back to true.
 * RecordButtonListener needs that flag before it handles another recording click.
 */
package app.ui;

import android.support.design.widget.Snackbar;

import com.brirato.easycamrera.activity.CameraActivity;

import org.wysaid.myUtils.FileUtil;
import org.wysaid.view.CameraRecordGLSurfaceView;

public class RecordStartCallback implements CameraRecordGLSurfaceView.StartRecordingCallback {
    public RecordStartCallback(final RecordButtonListener listener) {
        this.listener = listener;
    }

    public final RecordButtonListener listener;

    @Override
    public void startRecordingOver(boolean started) {
        // On success the current path is passed on together with lastVideoPath.
        if (started) {
            Snackbar.make(CameraActivity.getCameraLayout(this.listener.activity), "Start recording",
                    Snackbar.LENGTH_SHORT).show();
            FileUtil.saveTextContent(CameraActivity.getCurrentPath(this.listener.activity), CameraActivity.lastVideoPath);
        } else {
            Snackbar.make(CameraActivity.getCameraLayout(this.listener.activity), "Start recording failed",
                    Snackbar.LENGTH_SHORT).show();
        }
        CameraActivity.setReady(this.listener.activity, true);
    }
}
