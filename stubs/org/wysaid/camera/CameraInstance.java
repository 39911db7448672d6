// Stand-in for the image filter library's camera instance: the shared camera, its facing, focus point and parameters.
package org.wysaid.camera;

import java.util.ArrayList;
import java.util.List;

public class CameraInstance {
    private static final CameraInstance instance = new CameraInstance();

    public boolean open;
    public boolean back = true;
    public float focusX = -1, focusY = -1;
    public final List<String> params = new ArrayList<>();

    public static CameraInstance getInstance() { return instance; }

    public List<String> getParams() { return params; }

    /**
     * Only sets flags, where the library opens the device camera.
     */
    public void tryOpenCamera(boolean backCamera) {
        back = backCamera;
        open = true;
    }

    public void focusAtPoint(float x, float y) {
        focusX = x;
        focusY = y;
    }

    public void stopCamera() { open = false; }
}
