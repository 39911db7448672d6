/*
 * Delivers each click to MainActivity.onViewClicked with its view. The debouncing base ignores
 * rapid repeats, and the binding passed in is not kept.
 */
package app.ui;

import android.view.View;

import com.brirato.easycamrera.activity.MainActivity;
import com.brirato.easycamrera.activity.MainActivity_ViewBinding;

public class MainClickListenerM extends butterknife.internal.DebouncingOnClickListener {
    public final MainActivity activity;

    public MainClickListenerM(MainActivity_ViewBinding binding, MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
