/*
 * Keeps the banner's indicator dots and the profile header in step with the page the banner
 * ViewPager settles on; scroll callbacks are ignored.
 */
package com.selnolio.zanzan.ui.main;

import android.widget.ImageView;

import com.selnolio.zanzan.R;

class BannerPageListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final MainFeedFragment fragment;

    BannerPageListener(MainFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Every child of dotsContainer is cast to ImageView, which holds for the dots built by
        // updateDots; a position with no matching dot leaves all dots unfocused.
        int count = fragment.dotsContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            if (i == position) {
                ((ImageView) fragment.dotsContainer.getChildAt(i)).setImageResource(R.drawable.dot_focus);
            } else {
                ((ImageView) fragment.dotsContainer.getChildAt(i)).setImageResource(R.drawable.dot_normal);
            }
        }
        // The profile header stays visible only while the first banner page is showing.
        fragment.setHeaderVisible(position == 0);
    }
}
