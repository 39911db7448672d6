/*
 * Carries one touch sample from the pinch listener and applies a single deform step to the
 * face-editing activity's native deform filter, choosing the operation by the activity's current
 * mode. Radius and intensity are read from the activity when the step runs, not when it is built.
 * Once a filter exists, the step always marks the listener as moved, even for a mode with no
 * matching case, so the listener's touch-up handling queues its follow-up work.
 */
package app.ui;

import com.brirato.easycamrera.activity.PinchingFaceActivity;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

public class DeformRunnable implements Runnable {
    public final PinchTouchListener touchListener;
    /**
     * pointX and pointY are the current touch point and lastX and lastY the previous one, all
     * already offset by the viewport origin; viewportX and viewportY carry the viewport width and
     * height, not its position.
     */
    public final float pointX;
    public final float pointY;
    public final float viewportX;
    public final float viewportY;
    public final float lastX;
    public final float lastY;

    public DeformRunnable(final PinchTouchListener touchListener,
                          float pointX, float pointY, float viewportX, float viewportY, float lastX, float lastY) {
        this.touchListener = touchListener;
        this.pointX = pointX;
        this.pointY = pointY;
        this.viewportX = viewportX;
        this.viewportY = viewportY;
        this.lastX = lastX;
        this.lastY = lastY;
    }

    @Override
    public void run() {
        final CGEDeformFilterWrapper filter = PinchingFaceActivity.getDeformWrapper(touchListener.activity);
        // With no filter it returns before moved is set, so a release will not queue the follow-up
        // step for this sample.
        if (filter == null)
            return;

        // deform mode by ordinal: 0 restore, 1 forward, 2 bloat, 3 wrinkle
        switch (touchListener.activity.deformMode.ordinal()) {
            case 2:
                PinchingFaceActivity.getDeformWrapper(touchListener.activity).nativeBloatDeform(filter.mNativeAddress,
                        pointX, pointY, viewportX, viewportY,
                        PinchingFaceActivity.getDeformRadius(touchListener.activity), PinchingFaceActivity.getDeformIntensity(touchListener.activity));
                break;

            case 1:
                PinchingFaceActivity.getDeformWrapper(touchListener.activity).nativeForwardDeform(filter.mNativeAddress, lastX, lastY,
                        pointX, pointY, viewportX, viewportY,
                        PinchingFaceActivity.getDeformRadius(touchListener.activity), PinchingFaceActivity.getDeformIntensity(touchListener.activity));
                break;

            case 0:
                PinchingFaceActivity.getDeformWrapper(touchListener.activity).nativeRestoreWithPoint(filter.mNativeAddress, pointX, pointY,
                        viewportX, viewportY,
                        PinchingFaceActivity.getDeformRadius(touchListener.activity), PinchingFaceActivity.getDeformIntensity(touchListener.activity));
                break;

            case 3:
                PinchingFaceActivity.getDeformWrapper(touchListener.activity).nativeWrinkleDeform(filter.mNativeAddress, pointX, pointY, viewportX, viewportY,
                        PinchingFaceActivity.getDeformRadius(touchListener.activity), PinchingFaceActivity.getDeformIntensity(touchListener.activity));
                break;
        }

        touchListener.moved = true;
    }
}
