/*
 * Butter Knife debouncing click listener that forwards each accepted click on its view to the
 * settings activity's onViewClicked. The view binding given to the constructor is not stored.
 */
package app.ui;

import android.view.View;

import com.brirato.easycamrera.activity.SettingActivity;
import com.brirato.easycamrera.activity.SettingActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class SettingFirstClickListener extends DebouncingOnClickListener {

        public final SettingActivity activity;

        public SettingFirstClickListener(SettingActivity_ViewBinding binding, final SettingActivity acti) {
            activity = acti;
        }

        @Override
        public void doClick(View p0) {
            activity.onViewClicked(p0);
        }
    }
