package com.selnolio.zanzan.ui.talk;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selnolio.zanzan.R;

/**
 * Keeps the page dots in step with the selected position. Only onPageSelected does any work; the other two
 * methods are empty.
 */
class PageIndicatorListener
    implements ViewPager.OnPageChangeListener {
    final LinearLayout indicatorContainer;
    final int pageCount;
    final TalkMessageListActivity activity;

    PageIndicatorListener(TalkMessageListActivity activity, LinearLayout indicatorContainer, int pageCount) {
        super();
        this.activity = activity;
        this.indicatorContainer = indicatorContainer;
        this.pageCount = pageCount;
    }

    @Override
	public void onPageScrollStateChanged(int i) {
    }

    @Override
	public void onPageScrolled(int i, float f, int j) {
    }

    @Override
	public void onPageSelected(int position) {
        // highlight the dot of the selected page
        int count = indicatorContainer.getChildCount();
        for (int k = 0; k < count; k++) {
            // The position is taken modulo pageCount, so position 7 with 3 pages lights dot 1.
            // pageCount must not be zero.
            if (k == position % pageCount) {
                ((ImageView) indicatorContainer.getChildAt(k)).setBackgroundResource(R.drawable.dot_selected);
            } else {
                ((ImageView) indicatorContainer.getChildAt(k)).setBackgroundResource(R.drawable.dot_normal);
            }
        }

    }
}
