/*
 * Asks the native deform filter to redo and requests a render when that succeeds. When the filter
 * refuses, it posts a NothingToRedoRunnable through the image view, which runs it on the UI
 * thread. It does nothing when no filter exists.
 */
package app.ui;

import com.brirato.easycamrera.activity.PinchingFaceActivity;

/**
 *
 * 恢复操作
 */
public class RedoRunnable implements Runnable {
    public RedoRunnable(final PinchingFaceActivity activity) {
        this.activity = activity;
    }

    public final PinchingFaceActivity activity;

    @Override
    public void run() {

        if (PinchingFaceActivity.getDeformWrapper(activity) == null)
            return;
        if (!PinchingFaceActivity.getDeformWrapper(activity).nativeRedo(PinchingFaceActivity.getDeformWrapper(activity).mNativeAddress)) {
            PinchingFaceActivity.getImageView(activity).post(new NothingToRedoRunnable(RedoRunnable.this));
        } else {
            PinchingFaceActivity.getImageView(activity).requestRender();
        }
    }
}
