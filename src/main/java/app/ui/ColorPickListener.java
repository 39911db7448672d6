package app.ui;

import android.view.View;
import android.widget.TextView;

import com.brirato.easycamrera.R;
import com.brirato.easycamrera.activity.EditorPhotoActivity;

import app.camera.core.fragment.ColorPickerDialog;
import f.a.a.F;
import f.a.a.i_2;
import f.a.a.r;
import f.a.a.x;

/**
 * Adds the text from the text dialog, in its colour, onto the photo.
 */
public class ColorPickListener implements ColorPickerDialog.OnDoneListener {
    public final EditorPhotoActivity activity;

    public ColorPickListener(EditorPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone(String text, int color) {
        r editor = EditorPhotoActivity.getPhotoEditor(activity);
        editor.f_3.setBrushDrawingMode(false);
        View textView = editor.a(F.TEXT);
        TextView label = textView.findViewById(x.tvPhotoEditorText);
        label.setText(text);
        label.setTextColor(color);
        i_2 touchListener = editor.a();
        touchListener.o = new f.a.a.n(editor, textView.findViewById(x.frmBorder), textView.findViewById(x.imgPhotoEditorClose));
        textView.setOnTouchListener(touchListener);
        editor.a(textView, F.TEXT);
        activity.mTextCurrentTool.setText(R.string.label_text);
    }
}
