/*
 * Runs when recording has ended: logs the event and sets the activity's ready flag back to true so
 * that RecordButtonListener accepts the next click.
 */
package app.ui;

import android.util.Log;

import com.brirato.easycamrera.activity.CameraActivity;

import org.wysaid.view.CameraRecordGLSurfaceView;

public class RecordStopCallback implements CameraRecordGLSurfaceView.EndRecordingCallback {
    public RecordStopCallback(final RecordButtonListener listener) {
        this.listener = listener;
    }

    public final RecordButtonListener listener;

    @Override
    public void endRecordingOK() {
        Log.i("libCGE_java", "End recording OK");
        CameraActivity.setReady(this.listener.activity, true);
    }
}
