/*
 * Asks the native deform filter to undo. A successful undo triggers a render, while a refused one
 * posts a NothingToUndoRunnable through the image view so that it runs on the UI thread. It does
 * nothing when no filter exists.
 */
package app.ui;

import com.brirato.easycamrera.activity.PinchingFaceActivity;

public class UndoRunnable implements Runnable {
    public UndoRunnable(final PinchingFaceActivity activity) {
        this.activity = activity;
    }

    public final PinchingFaceActivity activity;

    @Override
    public void run() {
        /**
         * 回退操作
         */
        if (PinchingFaceActivity.getDeformWrapper(activity) == null)
            return;
        if (!PinchingFaceActivity.getDeformWrapper(activity).nativeUndo(PinchingFaceActivity.getDeformWrapper(activity).mNativeAddress)) {
            PinchingFaceActivity.getImageView(activity).post(new NothingToUndoRunnable(UndoRunnable.this));
        } else {
            PinchingFaceActivity.getImageView(activity).requestRender();
        }
    }
}
