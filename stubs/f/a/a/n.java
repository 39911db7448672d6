// Stand-in for the photo editor library's gesture handler of a text/emoji view: a tap selects it
// (border and close button) and, for a text, asks the listener to edit it; close removes the view.
package f.a.a;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class n implements View.OnClickListener {
    final r editor;
    final FrameLayout border;
    final ImageView close;

    public n(r editor, FrameLayout border, ImageView close) {
        this.editor = editor;
        this.border = border;
        this.close = close;
        close.setOnClickListener(this);
    }

    void a(View view) {
        boolean select = close.getVisibility() != View.VISIBLE;
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(2, Color.WHITE);
        border.setBackground(select ? frame : null);
        close.setVisibility(select ? View.VISIBLE : View.GONE);
        TextView text = view.findViewById(x.tvPhotoEditorText);
        if (view.getTag() == F.TEXT && editor.i != null) {
            editor.i.a(view, text.getText().toString(), text.getCurrentTextColor());
        }
    }

    @Override
    public void onClick(View v) {
        View root = (View) border.getParent();
        editor.c.removeView(root);
        editor.moved(editor.g, editor.h, root);
    }
}
