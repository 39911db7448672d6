/*
 * The save step lives in EditorPhotoActivity.triggerSave; the clicked button index is ignored.
 */
package app.ui;

import android.content.DialogInterface;

import com.brirato.easycamrera.activity.EditorPhotoActivity;

/**
 * Saves the edited photo.
 */
public class SaveConfirmListener implements DialogInterface.OnClickListener {
    public final EditorPhotoActivity activity;

    public SaveConfirmListener(EditorPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EditorPhotoActivity.triggerSave(activity);
    }
}
