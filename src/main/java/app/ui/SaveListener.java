/*
 * Ends a save started in the editor.
 */
package app.ui;

import com.brirato.easycamrera.R;
import com.brirato.easycamrera.activity.EditorPhotoActivity;

import ja.burhanrashid52.photoeditor.PhotoEditor;

/**
 * The editor's save outcome: the saved message, or the error.
 */
public class SaveListener implements PhotoEditor.OnSaveListener {
    public final EditorPhotoActivity activity;

    public SaveListener(EditorPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String imagePath) {
        // Progress is dismissed in both outcomes, so it never outlives the save; the saved path is
        // not used.
        activity.dismissProgress();
        activity.showMessage(activity.getString(R.string.save_success));
    }

    @Override
    public void onFailure(Exception exception) {
        activity.dismissProgress();
        // The exception's own message is what the user sees.
        activity.showMessage(exception.getMessage());
    }
}
