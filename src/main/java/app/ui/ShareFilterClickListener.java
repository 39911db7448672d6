/*
 * Forwards a debounced tap to ShareActivity.onViewClicked, passing the view so the activity can
 * tell which control was hit.
 */
package app.ui;

import android.view.View;

import com.brirato.easycamrera.activity.ShareActivity;
import com.brirato.easycamrera.activity.ShareActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ShareFilterClickListener extends DebouncingOnClickListener {

    public final ShareActivity activity;

    public ShareFilterClickListener(ShareActivity_ViewBinding binding, final ShareActivity acti) {
        activity = acti;
    }

    /**
     * Debouncing drops repeat taps that arrive before it resets, so a quick double tap acts once.
     */
    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
