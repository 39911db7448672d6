/*
 * Butter Knife debouncing click listener that hands each accepted click, with its view, to the
 * settings activity's onViewClicked. The binding argument to the constructor goes unused.
 */
package app.ui;

import android.view.View;

import com.brirato.easycamrera.activity.SettingActivity;
import com.brirato.easycamrera.activity.SettingActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class SettingSecondClickListener extends DebouncingOnClickListener {

        public final SettingActivity activity;

        public SettingSecondClickListener(SettingActivity_ViewBinding settingActivity_viewBinding, final SettingActivity acti) {
            activity = acti;
        }

        @Override
        public void doClick(View p0) {
            activity.onViewClicked(p0);
        }
    }
