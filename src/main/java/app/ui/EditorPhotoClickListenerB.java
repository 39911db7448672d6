/*
 * Passes the clicked view on to EditorPhotoActivity.onViewClicked. The debouncing base ignores
 * rapid repeat clicks, and the binding parameter is accepted but not kept.
 */
package app.ui;

import android.view.View;

import com.brirato.easycamrera.activity.EditorPhotoActivity;
import com.brirato.easycamrera.activity.EditorPhotoActivity_ViewBinding;

public class EditorPhotoClickListenerB extends butterknife.internal.DebouncingOnClickListener {
    public final EditorPhotoActivity activity;

    public EditorPhotoClickListenerB(EditorPhotoActivity_ViewBinding binding, EditorPhotoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
