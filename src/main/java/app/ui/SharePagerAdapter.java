/*
 * Pages through the share activity's image paths in an endless loop: the count is
 * Integer.MAX_VALUE and each position wraps modulo the number of paths, so with 3 paths position 7
 * shows path 1. Each page is a fresh ImageView decoded from its file, and a tap on it toggles the
 * bars.
 */
package app.ui;

import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brirato.easycamrera.activity.ShareActivity;

public class SharePagerAdapter extends PagerAdapter {
    public SharePagerAdapter(final ShareActivity activity) {
        this.activity = activity;
    }

    public final ShareActivity activity;
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(this.activity);
        // imagePaths must not be empty here, or the modulo by its size throws.
        image.setImageBitmap(BitmapFactory.decodeFile(this.activity.imagePaths.get(position % this.activity.imagePaths.size())));
        image.setLayoutParams(this.activity.layoutParams);
        image.setOnClickListener(new ToggleBarClickListener(SharePagerAdapter.this));
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView)object);
    }
}
