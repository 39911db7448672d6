/*
 * Asks the native deform filter to restore and then requests a render of the image view. It
 * returns without effect when no filter exists and, unlike undo and redo, reports nothing to the
 * user.
 */
package app.ui;

import com.brirato.easycamrera.activity.PinchingFaceActivity;

public class RestoreRunnable implements Runnable {
        public RestoreRunnable(final PinchingFaceActivity activity) {
            this.activity = activity;
        }

        public final PinchingFaceActivity activity;

        @Override
        public void run() {
            if (PinchingFaceActivity.getDeformWrapper(activity) == null)
                return;
            PinchingFaceActivity.getDeformWrapper(activity).nativeRestore(PinchingFaceActivity.getDeformWrapper(activity).mNativeAddress);
            PinchingFaceActivity.getImageView(activity).requestRender();
        }
    }
