// Stand-in for the image filter library's recording camera view: starts a recording into a file and stops it.
package org.wysaid.view;

import android.content.Context;
import android.util.AttributeSet;

import java.io.File;

public class CameraRecordGLSurfaceView extends i.b.e.d_2 {
    public interface b_2 { void a(); }
    public interface c_2 { void a(boolean started); }

    public String recordingPath;

    public CameraRecordGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean g() { return recordingPath != null; }

    public void a(String path, final c_2 callback) {
        boolean created;
        try {
            created = new File(path).createNewFile();
        } catch (Exception e) {
            created = false;
        }
        final boolean started = created;
        if (started) recordingPath = path;
        post(new Runnable() { public void run() { callback.a(started); } });
    }

    public void a(final b_2 ended) {
        recordingPath = null;
        if (ended != null) post(new Runnable() { public void run() { ended.a(); } });
    }
}
