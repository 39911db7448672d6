package app.ui;

import com.brirato.easycamrera.R;
import com.brirato.easycamrera.activity.EditorPhotoActivity;

import f.a.a.r;

/**
 * The editor's save outcome: the saved message, or the error.
 */
public class SaveListener implements r.b_2 {
    public final EditorPhotoActivity activity;

    public SaveListener(EditorPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String imagePath) {
        activity.dismissProgress();
        activity.showMessage(activity.getString(R.string.save_success));
    }

    @Override
    public void a(Exception exception) {
        activity.dismissProgress();
        activity.showMessage(exception.getMessage());
    }
}
