/*
 * Built for one existing text item, rootView, when it is tapped for editing.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.brirato.easycamrera.activity.EditorPhotoActivity;

import app.camera.core.fragment.ColorPickerDialog;

/**
 * Writes the edited text and its colour back into the text view that was tapped.
 */
public class HintPopupListener implements ColorPickerDialog.OnDoneListener {
    public final EditorPhotoActivity activity;
    public final View rootView;

    public HintPopupListener(EditorPhotoActivity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }

    @Override
    public void onDone(String text, int color) {
        // The label is changed in place; unlike ColorPickListener nothing new is added, so the
        // item keeps its position and gestures.
        TextView label = rootView.findViewById(ja.burhanrashid52.photoeditor.R.id.tvPhotoEditorText);
        label.setText(text);
        label.setTextColor(color);
    }
}
