/*
 * Flips the activity's mesh-visibility flag, pushes the new value to the native deform filter and
 * requests a redraw. When no wrapper exists nothing changes, so the flag moves only together with
 * the native mesh state.
 */
package app.ui;

import com.brirato.easycamrera.activity.PinchingFaceActivity;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

public class ToggleMeshRunnable implements Runnable {
    public final PinchingFaceActivity activity;

    public ToggleMeshRunnable(PinchingFaceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        if (PinchingFaceActivity.getDeformWrapper(this.activity) != null) {
            activity.meshVisible = !activity.meshVisible;

            CGEDeformFilterWrapper wrapper = PinchingFaceActivity.getDeformWrapper(activity);
            wrapper.nativeShowMesh(wrapper.mNativeAddress, activity.meshVisible);

            PinchingFaceActivity.getImageView(activity).requestRender();
        }

    }
}
