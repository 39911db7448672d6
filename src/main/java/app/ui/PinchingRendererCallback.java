package app.ui;

import com.brirato.easycamrera.activity.PinchingFaceActivity;

import org.wysaid.view.ImageGLSurfaceView;

public class PinchingRendererCallback implements ImageGLSurfaceView.b_2 {
    public final PinchingFaceActivity activity;

    /**
     * CreateDeformRunnable reads this activity to size and install the deform filter.
     */
    public PinchingRendererCallback(PinchingFaceActivity fi) {
        this.activity = fi;
    }

    @Override
    public void a() {
        PinchingFaceActivity.getImageView(activity).setImageBitmap(PinchingFaceActivity.getPhotoView(activity));
        PinchingFaceActivity.getImageView(activity).queueEvent(new CreateDeformRunnable(this));
    }
}
