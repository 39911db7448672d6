// Stand-in for the photo editor library's MultiTouchListener: dragging moves the touched view; a
// tap goes to its onGestureControl.
package ja.burhanrashid52.photoeditor;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class MultiTouchListener implements View.OnTouchListener {
    public OnGestureControl onGestureControl;
    final PhotoEditor editor;
    float x;
    float y;
    boolean moved;

    MultiTouchListener(PhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float dx = event.getRawX() - x;
        float dy = event.getRawY() - y;
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            x = event.getRawX();
            y = event.getRawY();
            moved = false;
            if (editor.mOnPhotoEditorListener != null) {
                editor.mOnPhotoEditorListener.onStartViewChangeListener((ViewType) view.getTag());
            }
            break;
        // This stub only drags; the library's listener also scales and rotates the view with
        // two-finger gestures.
        case MotionEvent.ACTION_MOVE:
            if (moved || Math.hypot(dx, dy) > ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                moved = true;
                view.setTranslationX(view.getTranslationX() + dx);
                view.setTranslationY(view.getTranslationY() + dy);
                x += dx;
                y += dy;
            }
            break;
        case MotionEvent.ACTION_UP:
            if (!moved && onGestureControl != null) {
                onGestureControl.onTap(view);
            }
            if (editor.mOnPhotoEditorListener != null) {
                editor.mOnPhotoEditorListener.onStopViewChangeListener((ViewType) view.getTag());
            }
            break;
        default:
            break;
        }
        return true;
    }
}
