package com.selnolio.zanzan.ui.questiondetail;

import android.widget.ImageView;

import com.selnolio.zanzan.R;

class PageIndicatorListener implements android.support.v4.view.by {
	final ExploreQuestionDetailActivity activity;
	final int pageCount;

	PageIndicatorListener(ExploreQuestionDetailActivity activity, int pageCount) {
		this.activity = activity;
		this.pageCount = pageCount;
	}

	@Override
	public void a(int position) {
		for (int i = 0; i < activity.indicatorContainer.getChildCount(); i++) {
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
	public void a(int position, float offset, int offsetPixels) {

	}

	@Override
	public void b(int state) {

	}

}
