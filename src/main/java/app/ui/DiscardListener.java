/*
 * The dialog button that finishes the editor activity; the clicked button index is ignored, and
 * nothing is saved first.
 */
package app.ui;

import android.content.DialogInterface;

import com.brirato.easycamrera.activity.EditorPhotoActivity;

/**
 * Leaves without saving.
 */
public class DiscardListener implements DialogInterface.OnClickListener {
    public final EditorPhotoActivity activity;

    public DiscardListener(EditorPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
