/*
 * Finishes the album activity it was built with whenever the attached view is clicked.
 */
package app.ui;

import android.view.View;

import com.brirato.easycamrera.activity.AlbumActivity;

public class FinishOnClickListener implements View.OnClickListener {

        public FinishOnClickListener(final AlbumActivity activity) {
            this.activity = activity;
        }

        public final AlbumActivity activity;

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }
