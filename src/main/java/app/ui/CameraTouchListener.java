/*
 * Turns a finger-down on the preview into a focus request.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.brirato.easycamrera.activity.CameraActivity;

import java.util.List;

public class CameraTouchListener implements View.OnTouchListener {
    public CameraTouchListener(CameraActivity activity, List params) {
        this.activity = activity;
        this.params = params;
    }

    public final CameraActivity activity;
    public final List params;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Focuses at the touched point, given as a fraction of the preview's width and height.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A touch at x 270 on a 1080-pixel-wide view gives 0.25.
            CameraActivity.getCameraView(this.activity).focusAtPoint(event.getX() / view.getWidth(), event.getY() / view.getHeight());
        }
        // Returning true for every event keeps the whole gesture coming to this listener.
        return true;
    }
}
