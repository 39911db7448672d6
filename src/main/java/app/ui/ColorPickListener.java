/*
 * Receives Done from the text dialog and places a new movable text item on the photo. It takes the
 * editor's text layout, fills its label, wires gestures to that item's border and close button,
 * adds it to the photo, and resets the current-tool caption.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.brirato.easycamrera.R;
import com.brirato.easycamrera.activity.EditorPhotoActivity;

import app.camera.core.fragment.ColorPickerDialog;
import ja.burhanrashid52.photoeditor.MultiTouchListener;
import ja.burhanrashid52.photoeditor.OnGestureControl;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.ViewType;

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
        PhotoEditor editor = EditorPhotoActivity.getPhotoEditor(activity);
        // Drawing mode is turned off so touches reach the new text instead of painting.
        editor.brushDrawingView.setBrushDrawingMode(false);
        View textView = editor.getLayout(ViewType.TEXT);
        TextView label = textView.findViewById(ja.burhanrashid52.photoeditor.R.id.tvPhotoEditorText);
        label.setText(text);
        label.setTextColor(color);
        MultiTouchListener touchListener = editor.getMultiTouchListener();
        // Gesture control and touch listener are set before the view is added, so the item
        // responds from the moment it appears.
        touchListener.onGestureControl = new OnGestureControl(editor, textView.findViewById(ja.burhanrashid52.photoeditor.R.id.frmBorder), textView.findViewById(ja.burhanrashid52.photoeditor.R.id.imgPhotoEditorClose));
        textView.setOnTouchListener(touchListener);
        editor.addViewToParent(textView, ViewType.TEXT);
        activity.mTextCurrentTool.setText(R.string.label_text);
    }
}
