/*
 * Applies a captured seek-bar progress as deform intensity, dividing by 100 so that progress 50
 * becomes 0.5. The wrapper is checked again when the runnable runs, because it can be null by
 * then.
 */
package app.ui;

import com.brirato.easycamrera.activity.PinchingFaceActivity;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

public class RestoreIntensityRunnable implements Runnable {
    public final IntensitySeekListener owner;
    public final int progress;

    public RestoreIntensityRunnable(IntensitySeekListener l, int p) {
        owner = l;
        progress = p;
    }

    @Override
    public void run() {
        if (PinchingFaceActivity.getDeformWrapper(owner.activity) != null) {
            float realIntensity = (float)progress / 100f;

            final CGEDeformFilterWrapper wrapper = PinchingFaceActivity.getDeformWrapper(owner.activity);
            wrapper.nativeRestoreWithIntensity(wrapper.mNativeAddress, realIntensity);
        }
    }
}
