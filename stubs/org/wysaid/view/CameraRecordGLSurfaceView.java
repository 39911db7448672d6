// Stand-in for the image filter library's recording camera view: starts a recording into a file and stops it.
package org.wysaid.view;

import android.content.Context;
import android.util.AttributeSet;

import java.io.File;

public class CameraRecordGLSurfaceView extends CameraGLSurfaceView {
    public interface EndRecordingCallback { void endRecordingOK(); }
    public interface StartRecordingCallback { void startRecordingOver(boolean started); }

    public String recordingPath;

    public CameraRecordGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isRecording() { return recordingPath != null; }

    /**
     * Only creates an empty file, where the library records filtered camera video into it.
     */
    public void startRecording(String path, final StartRecordingCallback callback) {
        boolean created;
        try {
            created = new File(path).createNewFile();
        } catch (Exception e) {
            created = false;
        }
        final boolean started = created;
        if (started) recordingPath = path;
        post(new Runnable() { public void run() { callback.startRecordingOver(started); } });
    }

    public void endRecording(final EndRecordingCallback ended) {
        recordingPath = null;
        if (ended != null) post(new Runnable() { public void run() { ended.endRecordingOK(); } });
    }
}
