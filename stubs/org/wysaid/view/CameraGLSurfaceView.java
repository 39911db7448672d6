// Stand-in for the image filter library's camera preview view (a GLSurfaceView): camera preview state,
// filter config and intensity, picture size and taking a picture, kept plainly with no GL thread.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import org.wysaid.camera.CameraInstance;

public class CameraGLSurfaceView extends GLSurfaceView {
    public interface OnCreateCallback { void createOver(); }
    public interface ReleaseOKCallback { void releaseOK(); }
    public interface TakePictureCallback { void takePictureOK(Bitmap bmp); }

    public boolean fitFullView;
    public boolean backCamera = true;
    public int recordWidth = 480, recordHeight = 640, pictureWidth = 2048, pictureHeight = 2048;
    public String filterConfig;
    public float filterIntensity = 1f;
    public OnCreateCallback createCallback;

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFitFullView(boolean fit) { fitFullView = fit; }

    public void presetCameraForward(boolean backCamera) { this.backCamera = backCamera; }

    public void presetRecordingSize(int w, int h) { recordWidth = w; recordHeight = h; }

    public void setPictureSize(int w, int h, boolean bigger) { pictureWidth = w; pictureHeight = h; }

    public CameraInstance cameraInstance() { return CameraInstance.getInstance(); }

    public void setOnCreateCallback(OnCreateCallback callback) { createCallback = callback; }

    public void setFilterWithConfig(String config) { filterConfig = config; }

    public void setFilterIntensity(float intensity) { filterIntensity = intensity; }

    public void switchCamera() {
        backCamera = !backCamera;
        cameraInstance().stopCamera();
        cameraInstance().tryOpenCamera(backCamera);
    }

    public void focusAtPoint(float x, float y) { cameraInstance().focusAtPoint(x, y); }

    public void release(final ReleaseOKCallback released) {
        cameraInstance().stopCamera();
        if (released != null) post(new Runnable() { public void run() { released.releaseOK(); } });
    }

    /**
     * Returns a plain grey bitmap of the set picture size and ignores config, intensity, mirror
     * and the camera, where the library captures a filtered camera frame.
     */
    public void takePicture(final TakePictureCallback callback, Camera.ShutterCallback shutter, String config, float intensity, boolean mirror) {
        final Bitmap frame = Bitmap.createBitmap(pictureWidth, pictureHeight, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        if (shutter != null) shutter.onShutter();
        post(new Runnable() { public void run() { callback.takePictureOK(frame); } });
    }

    @Override
    public void onResume() {
        cameraInstance().tryOpenCamera(backCamera);
        if (createCallback != null) post(new Runnable() { public void run() { createCallback.createOver(); } });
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
