/*
 * Flips the share activity's skipResumeRefresh flag on each image tap and uses it as the bar
 * state. When true, it animates mRelTop and mLinFucation to translation 0 and full opacity. When
 * false, it moves mRelTop up and mLinFucation down by their own heights and fades both to 0.
 */
package app.ui;

import android.view.View;

/**
 * 设置顶栏与底栏的状态
 */
public class ToggleBarClickListener implements View.OnClickListener {


    public ToggleBarClickListener(final SharePagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    public final SharePagerAdapter pagerAdapter;

    @Override
    public void onClick(View v) {
        pagerAdapter.activity.skipResumeRefresh = !pagerAdapter.activity.skipResumeRefresh;
        if (pagerAdapter.activity.skipResumeRefresh) {
            pagerAdapter.activity.mRelTop.animate().translationY(0).alpha(1).start();
            pagerAdapter.activity.mLinFucation.animate()
                    .translationY(0).alpha(1).start();
        } else {
            pagerAdapter.activity.mRelTop.animate().translationY(-pagerAdapter.activity.mRelTop.getHeight()).alpha(0).start();
            pagerAdapter.activity.mLinFucation.animate()
                    .translationY(pagerAdapter.activity.mLinFucation.getHeight()).alpha(0).start();
        }
    }
}
