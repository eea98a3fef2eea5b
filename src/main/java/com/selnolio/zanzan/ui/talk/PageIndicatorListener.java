package com.selnolio.zanzan.ui.talk;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selnolio.zanzan.R;

/**
 * Keeps the page dots in step with the selected position. Only a(int) does any work; the other two
 * methods are empty.
 */
class PageIndicatorListener
    implements ViewPager.OnPageChangeListener {
    final LinearLayout indicatorContainer;
    final int pageCount;
    final TalkMessageListActivity activity;

    PageIndicatorListener(TalkMessageListActivity activity, LinearLayout linearlayout, int i) {
        super();
        this.activity = activity;
        indicatorContainer = linearlayout;
        pageCount = i;
    }

    @Override
	public void onPageScrollStateChanged(int i) {
    }

    @Override
	public void onPageScrolled(int i, float f, int j) {
    }

    @Override
	public void onPageSelected(int i) {
        // highlight the dot of the selected page
        int j = indicatorContainer.getChildCount();
        for (int k = 0; k < j; k++) {
            // The position is taken modulo pageCount, so position 7 with 3 pages lights dot 1.
            // pageCount must not be zero.
            if (k == i % pageCount) {
                ((ImageView) indicatorContainer.getChildAt(k)).setBackgroundResource(R.drawable.dot_selected);
            } else {
                ((ImageView) indicatorContainer.getChildAt(k)).setBackgroundResource(R.drawable.dot_normal);
            }
        }

    }
}
