/*
 * Hands the clicked view to MainActivity.onViewClicked. Rapid repeat clicks are filtered by the
 * debouncing base, and the binding parameter is not retained.
 */
package app.ui;

import android.view.View;

import com.brirato.easycamrera.activity.MainActivity;
import com.brirato.easycamrera.activity.MainActivity_ViewBinding;

public class MainClickListenerK extends butterknife.internal.DebouncingOnClickListener {
    public final MainActivity activity;

    public MainClickListenerK(MainActivity_ViewBinding binding, MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
