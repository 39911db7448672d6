/*
 * Opens the share screen for a tapped album item, passing the album activity's path list, the
 * item's current adapter position and its photo view. The adapter argument is ignored, and the
 * activity is reached through the holder's own adapter.
 */
package app.ui;

import android.view.View;

import com.brirato.easycamrera.activity.AlbumActivity;
import com.brirato.easycamrera.activity.ShareActivity;

public class ShareItemClickListener implements View.OnClickListener {

        public ShareItemClickListener(AlbumActivity.AlbumAdapter.AlbumViewHolder holder,
                                      AlbumActivity.AlbumAdapter adapter) {
            this.holder = holder;
        }

        public final AlbumActivity.AlbumAdapter.AlbumViewHolder holder;
        @Override
        public void onClick(View v) {
            ShareActivity.launch(holder.adapter.activity,
                    holder.adapter.activity.paths,
                    holder.getAdapterPosition(), holder.photoView);
        }
    }
