/*
 * Keeps a row of indicator dots in step with a ViewPager: on each page selection every child of
 * the activity's indicator container gets the active or inactive drawable.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.widget.ImageView;

import com.selnolio.zanzan.R;

class PageIndicatorListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
	final ExploreQuestionDetailActivity activity;
	final int pageCount;

	PageIndicatorListener(ExploreQuestionDetailActivity activity, int pageCount) {
		this.activity = activity;
		this.pageCount = pageCount;
	}

	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < activity.indicatorContainer.getChildCount(); i++) {
			// The modulo maps a pager with more pages than dots onto them, e.g. position 7 with 3
			// pages lights dot 1; pageCount must not be zero.
			if (i == (position % pageCount)) {
				((ImageView) activity.indicatorContainer.getChildAt(i))
						.setImageResource(R.drawable.zz_cell_indicator);
			} else {
				((ImageView) activity.indicatorContainer.getChildAt(i))
						.setImageResource(R.drawable.zz_cell_indicator_lock);
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

}
