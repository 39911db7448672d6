/*
 * The shift uses the bar's height at the moment run() executes, so the bar leaves the view fully
 * only once layout has measured it; at height zero only the alpha change shows.
 */
package app.ui;

import com.brirato.easycamrera.activity.ShareActivity;

/**
 * Hides the top bar above its place, as ToggleBarClickListener does, so the first tap shows it.
 */
public class ShareTopRunnable implements Runnable {
    public ShareTopRunnable(final ShareActivity activity) {
        this.activity = activity;
    }

    public final ShareActivity activity;

    @Override
    public void run() {
        activity.mRelTop.setTranslationY(-activity.mRelTop.getHeight());
        activity.mRelTop.setAlpha(0);
    }
}
