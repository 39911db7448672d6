/*
 * Builds the native deform filter for PinchingFaceActivity's photo and attaches it to the image
 * view's handler; PinchingRendererCallback queues it after the bitmap is set. The filter is sized
 * to fit within 1280 pixels per side, stored on the activity, given 200 undo steps and then
 * applied. If native creation fails, the activity's wrapper becomes null and the later steps are
 * skipped.
 */
package app.ui;

import android.util.Log;

import com.brirato.easycamrera.activity.PinchingFaceActivity;

import org.wysaid.nativePort.CGEDeformFilterWrapper;
import org.wysaid.nativePort.CGEImageHandler;

public class CreateDeformRunnable implements Runnable {
    public final PinchingRendererCallback holder;

    public CreateDeformRunnable(PinchingRendererCallback holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void run() {
        int width = PinchingFaceActivity.getPhoto(holder.activity).getWidth();
        int height = PinchingFaceActivity.getPhoto(holder.activity).getHeight();

        // The scale keeps both sides within 1280 and preserves the aspect ratio. For example,
        // 2560x1920 gives min(0.5, 0.667) = 0.5, so 1280x960. Smaller photos are never enlarged.
        float scaleFactor = 1280.0F / (float) width;

        scaleFactor = Math.min(scaleFactor, 1280.0F / (float) height);

        if (scaleFactor < 1.0F) {
            width *= scaleFactor;
            height *= scaleFactor;
        }

        CGEDeformFilterWrapper deformWrapper = new CGEDeformFilterWrapper(width, height, 10.0F);
        // 原生对象创建失败时释放并置空
        if (deformWrapper.mNativeAddress == 0L) {
            deformWrapper.release(true);
            deformWrapper = null;
            Log.e("libCGE_java", "CGEDeformFilterWrapper.create failed!");
        }
        PinchingFaceActivity.setDeformWrapper(holder.activity, deformWrapper);

        CGEDeformFilterWrapper wrapper = PinchingFaceActivity.getDeformWrapper(holder.activity);
        if (wrapper != null) {
            wrapper.nativeSetUndoSteps(wrapper.mNativeAddress, 200);
        }

        if (PinchingFaceActivity.getDeformWrapper(holder.activity) != null) {
            CGEImageHandler handler = PinchingFaceActivity.getImageView(holder.activity).getImageHandler();
            long filterAddress = PinchingFaceActivity.getDeformWrapper(holder.activity).mNativeAddress;
            handler.nativeSetFilterWithAddress(handler.mNativeAddress, filterAddress);
            handler.nativeProcessingFilters(handler.mNativeAddress);
        }
    }
}
