/*
 * Keeps ShareActivity's page number in step with the pager; only a settled selection reports, and
 * the scrolling callbacks do nothing.
 */
package app.ui;

import android.support.v4.view.ViewPager;

import com.brirato.easycamrera.activity.ShareActivity;

public class SharePageChangeListener implements ViewPager.OnPageChangeListener {
    public SharePageChangeListener(final ShareActivity activity) {
        this.activity = activity;
    }

    public final ShareActivity activity;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // position is zero-based, straight from the pager.
        ShareActivity.callSetPageNumber(activity, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
