/*
 * Pushes the activity's current deform state as an undo step through the native wrapper and logs
 * it. Nothing happens while the activity has no image view.
 */
package app.ui;

import android.util.Log;

import com.brirato.easycamrera.activity.PinchingFaceActivity;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

public class InitUndoRunnable implements Runnable {
    public final PinchTouchListener holder;

    public InitUndoRunnable(PinchTouchListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (PinchingFaceActivity.getImageView(holder.activity) != null) {
            final CGEDeformFilterWrapper wrapper = PinchingFaceActivity.getDeformWrapper(holder.activity);
            wrapper.nativePushDeformStep(wrapper.mNativeAddress);
            Log.i("libCGE_java", "Init undo status...");
        }
    }
}
