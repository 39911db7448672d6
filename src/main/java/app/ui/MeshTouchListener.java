/*
 * Stops PinchingFaceActivity's hint animation and hides the hint view on any touch of the attached
 * view. It returns true, so the event counts as consumed.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.brirato.easycamrera.activity.PinchingFaceActivity;

public class MeshTouchListener implements View.OnTouchListener {
    public final PinchingFaceActivity activity;

    public MeshTouchListener(PinchingFaceActivity fi) {
        super();
        this.activity = fi;
    }

    @Override
    public boolean onTouch(View view, MotionEvent ev) {
        activity.hintAnimator.cancel();
        activity.hintView.setVisibility(View.GONE);
        return true;
    }
}
