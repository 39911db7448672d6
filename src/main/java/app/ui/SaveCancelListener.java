/*
 * The dialog's stay button: it only dismisses the dialog, leaving the editor and its unsaved edits
 * as they are.
 */
package app.ui;

import android.content.DialogInterface;

import com.brirato.easycamrera.activity.EditorPhotoActivity;

/**
 * Closes the unsaved-work dialog and stays.
 */
public class SaveCancelListener implements DialogInterface.OnClickListener {
    public final EditorPhotoActivity activity;

    public SaveCancelListener(EditorPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
