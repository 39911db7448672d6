// Stand-in for org.wysaid.nativePort.CGEDeformFilterWrapper: the deform (liquify) filter as a plain Java mesh
// (a vertex every `stride` pixels, in 0..1 of the picture) with a bounded undo history.
package org.wysaid.nativePort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every native method here ignores its handle argument and acts on this object, whereas in the
 * library these are JNI calls on the native filter that the handle addresses.
 */
public class CGEDeformFilterWrapper {
    public static final Map<Long, CGEDeformFilterWrapper> handles = new HashMap<>();
    private static long lastHandle;

    public long mNativeAddress;
    public final int cols;
    public final int rows;
    public boolean meshShown;
    private final float[] origin;
    private float[] mesh;
    private final List<float[]> steps = new ArrayList<>();
    private int step = -1;
    private int maxSteps = 10;

    public CGEDeformFilterWrapper(int width, int height, float stride) {
        cols = Math.max(2, (int) Math.ceil(width / stride) + 1);
        rows = Math.max(2, (int) Math.ceil(height / stride) + 1);
        origin = new float[cols * rows * 2];
        for (int i = 0; i < cols * rows; i++) {
            origin[2 * i] = i % cols / (cols - 1f);
            origin[2 * i + 1] = i / cols / (rows - 1f);
        }
        mesh = origin.clone();
        mNativeAddress = ++lastHandle;
        handles.put(mNativeAddress, this);
    }

    public void release(boolean release) {
        handles.remove(mNativeAddress);
        mNativeAddress = 0;
    }

    /** The mesh vertices placed in the rectangle x, y, w, h (for Canvas.drawBitmapMesh). */
    public float[] meshVertices(float x, float y, float w, float h) {
        float[] v = new float[mesh.length];
        for (int i = 0; i < v.length; i += 2) {
            v[i] = x + mesh[i] * w;
            v[i + 1] = y + mesh[i + 1] * h;
        }
        return v;
    }

    // kind: 0 restore, 1 forward (towards tx, ty), 2 bloat, 3 wrinkle; falls off to nothing at the radius
    private void move(int kind, float x, float y, float tx, float ty, float w, float h, float radius, float intensity) {
        for (int i = 0; i < mesh.length; i += 2) {
            float px = mesh[i] * w - x, py = mesh[i + 1] * h - y, d = (float) Math.hypot(px, py) / radius;
            if (d >= 1) continue;
            float f = (1 - d) * (1 - d) * intensity;
            if (kind == 0) {
                mesh[i] += (origin[i] - mesh[i]) * f;
                mesh[i + 1] += (origin[i + 1] - mesh[i + 1]) * f;
            } else if (kind == 1) {
                mesh[i] += (tx - x) * f / w;
                mesh[i + 1] += (ty - y) * f / h;
            } else {
                float s = kind == 2 ? f : -f;
                mesh[i] += px * s / w;
                mesh[i + 1] += py * s / h;
            }
        }
    }

    public void nativeForwardDeform(long handle, float sx, float sy, float ex, float ey, float w, float h, float radius, float intensity) {
        move(1, sx, sy, ex, ey, w, h, radius, intensity);
    }

    public void nativeBloatDeform(long handle, float x, float y, float w, float h, float radius, float intensity) {
        move(2, x, y, 0, 0, w, h, radius, intensity);
    }

    public void nativeWrinkleDeform(long handle, float x, float y, float w, float h, float radius, float intensity) {
        move(3, x, y, 0, 0, w, h, radius, intensity);
    }

    public void nativeRestoreWithPoint(long handle, float x, float y, float w, float h, float radius, float intensity) {
        move(0, x, y, 0, 0, w, h, radius, intensity);
    }

    public void nativeRestore(long handle) {
        mesh = origin.clone();
        nativePushDeformStep(handle);
    }

    /** Moves the mesh from the last recorded step towards the original by intensity (0..1). */
    public void nativeRestoreWithIntensity(long handle, float intensity) {
        float[] base = step < 0 ? mesh : steps.get(step);
        for (int i = 0; i < mesh.length; i++) mesh[i] = base[i] + (origin[i] - base[i]) * intensity;
    }

    public void nativePushDeformStep(long handle) {
        while (steps.size() > step + 1) steps.remove(steps.size() - 1);
        if (step >= 0 && Arrays.equals(steps.get(step), mesh)) return;
        steps.add(mesh.clone());
        if (steps.size() > maxSteps + 1) steps.remove(0);
        step = steps.size() - 1;
    }

    public boolean nativeCanUndo(long handle) {
        return step > 0;
    }

    public boolean nativeUndo(long handle) {
        if (step <= 0) return false;
        mesh = steps.get(--step).clone();
        return true;
    }

    public boolean nativeRedo(long handle) {
        if (step >= steps.size() - 1) return false;
        mesh = steps.get(++step).clone();
        return true;
    }

    public void nativeSetUndoSteps(long handle, int count) {
        maxSteps = count;
    }

    public void nativeShowMesh(long handle, boolean show) {
        meshShown = show;
    }
}
