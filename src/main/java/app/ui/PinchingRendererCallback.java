/*
 * When the GL surface is created, loads the activity's photo into the image view. It then queues
 * CreateDeformRunnable, which reads that photo's size to build the deform filter.
 */
package app.ui;

import com.brirato.easycamrera.activity.PinchingFaceActivity;

import org.wysaid.view.ImageGLSurfaceView;

public class PinchingRendererCallback implements ImageGLSurfaceView.OnSurfaceCreatedCallback {
    public final PinchingFaceActivity activity;

    public PinchingRendererCallback(PinchingFaceActivity fi) {
        this.activity = fi;
    }

    @Override
    public void surfaceCreated() {
        PinchingFaceActivity.getImageView(activity).setImageBitmap(PinchingFaceActivity.getPhoto(activity));
        PinchingFaceActivity.getImageView(activity).queueEvent(new CreateDeformRunnable(this));
    }
}
