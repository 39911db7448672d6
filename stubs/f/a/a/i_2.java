// Stand-in for the photo editor library's MultiTouchListener: dragging moves the touched view; a
// tap goes to its handler o.
package f.a.a;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class i_2 implements View.OnTouchListener {
    public n o;
    final r editor;
    float x;
    float y;
    boolean moved;

    i_2(r editor) {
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
            if (editor.i != null) {
                editor.i.a((F) view.getTag());
            }
            break;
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
            if (!moved && o != null) {
                o.a(view);
            }
            if (editor.i != null) {
                editor.i.b((F) view.getTag());
            }
            break;
        default:
            break;
        }
        return true;
    }
}
