// Stand-in for the photo editor library's gesture handler of a text/emoji view: a tap selects it
// (border and close button) and, for a text, asks the listener to edit it; close removes the view.
package ja.burhanrashid52.photoeditor;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class OnGestureControl implements View.OnClickListener {
    final PhotoEditor editor;
    final FrameLayout border;
    final ImageView close;

    public OnGestureControl(PhotoEditor editor, FrameLayout border, ImageView close) {
        this.editor = editor;
        this.border = border;
        this.close = close;
        close.setOnClickListener(this);
    }

    void onTap(View view) {
        boolean select = close.getVisibility() != View.VISIBLE;
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(2, Color.WHITE);
        border.setBackground(select ? frame : null);
        close.setVisibility(select ? View.VISIBLE : View.GONE);
        TextView text = view.findViewById(R.id.tvPhotoEditorText);
        if (view.getTag() == ViewType.TEXT && editor.mOnPhotoEditorListener != null) {
            editor.mOnPhotoEditorListener.onEditTextChangeListener(view, text.getText().toString(), text.getCurrentTextColor());
        }
    }

    @Override
    public void onClick(View v) {
        View root = (View) border.getParent();
        editor.parentView.removeView(root);
        editor.moved(editor.addedViews, editor.redoViews, root);
    }
}
