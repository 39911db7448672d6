package app.ui;

import android.util.Log;

import com.brirato.easycamrera.activity.CameraActivity;

public class CameraCreateCallback implements i.b.e.d_2.a_2 {
    public CameraCreateCallback(CameraActivity activity) {
        this.activity = activity;
    }

    public final CameraActivity activity;

    @Override
    public void a() {
        Log.i("libCGE_java", "view onCreate");
    }
}
