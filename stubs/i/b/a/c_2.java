// Stand-in for the image filter library's camera instance: the shared camera, its facing, focus point and parameters.
package i.b.a;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    private static final c_2 instance = new c_2();

    public boolean open;
    public boolean back = true;
    public float focusX = -1, focusY = -1;
    public final List<String> params = new ArrayList<>();

    public static c_2 a() { return instance; }

    public List<String> b() { return params; }

    public void a(boolean backCamera) {
        back = backCamera;
        open = true;
    }

    public void a(float x, float y) {
        focusX = x;
        focusY = y;
    }

    public void c() { open = false; }
}
