/*
 * Forwards debounced clicks on the splash screen's enter control to SplashActivity.onViewClicked,
 * which takes no view, so which view was clicked is not passed on.
 */
package app.ui;

import android.view.View;

import com.brirato.easycamrera.activity.SplashActivity;
import com.brirato.easycamrera.activity.SplashActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class SplashEnterClickListener extends DebouncingOnClickListener {
    public final SplashActivity activity;

    public SplashEnterClickListener(SplashActivity_ViewBinding binding, SplashActivity target) {
        activity = target;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked();
    }
}
