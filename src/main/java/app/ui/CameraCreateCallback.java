/*
 * Called when the camera surface view reports it has been created; it only writes a log line.
 */
package app.ui;

import android.util.Log;

import com.brirato.easycamrera.activity.CameraActivity;

import org.wysaid.view.CameraGLSurfaceView;

public class CameraCreateCallback implements CameraGLSurfaceView.OnCreateCallback {
    public CameraCreateCallback(CameraActivity activity) {
        this.activity = activity;
    }

    public final CameraActivity activity;

    @Override
    public void createOver() {
        Log.i("libCGE_java", "view onCreate");
    }
}
