/*
 * Moves mLinFucation fully out of sight.
 */
package app.ui;

import com.brirato.easycamrera.activity.ShareActivity;

/**
 * Hides the bottom bar below its place, as ToggleBarClickListener does, so the first tap shows it.
 */
public class ShareFunctionRunnable implements Runnable {
    public ShareFunctionRunnable(final ShareActivity activity) {
        this.activity = activity;
    }

    public final ShareActivity activity;

    @Override
    public void run() {
        // Shifting by its own height puts the bar just below its place: a 150-pixel bar moves down
        // 150. Before layout getHeight is 0, so this has to run once the bar is measured.
        activity.mLinFucation.setTranslationY(activity.mLinFucation.getHeight());
        activity.mLinFucation.setAlpha(0);
    }
}
