// Stand-in for the image filter library's camera preview view (a GLSurfaceView): camera preview state,
// filter config and intensity, picture size and taking a picture, kept plainly with no GL thread.
package i.b.e;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import i.b.a.c_2;

public class d_2 extends GLSurfaceView {
    public interface a_2 { void a(); }
    public interface b_2 { void a(); }
    public interface c_2 { void a(Bitmap bmp); }

    public boolean fitFullView;
    public boolean backCamera = true;
    public int recordWidth = 480, recordHeight = 640, pictureWidth = 2048, pictureHeight = 2048;
    public String filterConfig;
    public float filterIntensity = 1f;
    public a_2 createCallback;

    public d_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFitFullView(boolean fit) { fitFullView = fit; }

    public void a(boolean backCamera) { this.backCamera = backCamera; }

    public void a(int w, int h) { recordWidth = w; recordHeight = h; }

    public void a(int w, int h, boolean bigger) { pictureWidth = w; pictureHeight = h; }

    public i.b.a.c_2 b() { return i.b.a.c_2.a(); }

    public void setOnCreateCallback(a_2 callback) { createCallback = callback; }

    public void setFilterWithConfig(String config) { filterConfig = config; }

    public void setFilterIntensity(float intensity) { filterIntensity = intensity; }

    public void d() {
        backCamera = !backCamera;
        b().c();
        b().a(backCamera);
    }

    public void b(float x, float y) { b().a(x, y); }

    public void a(final b_2 released) {
        b().c();
        if (released != null) post(new Runnable() { public void run() { released.a(); } });
    }

    public void a(final c_2 callback, Camera.ShutterCallback shutter, String config, float intensity, boolean mirror) {
        final Bitmap frame = Bitmap.createBitmap(pictureWidth, pictureHeight, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        if (shutter != null) shutter.onShutter();
        post(new Runnable() { public void run() { callback.a(frame); } });
    }

    @Override
    public void onResume() {
        b().a(backCamera);
        if (createCallback != null) post(new Runnable() { public void run() { createCallback.a(); } });
    }

    @Override
    public void onPause() {}

    @Override
    public void queueEvent(Runnable r) { post(r); }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {}

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {}

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {}
}
