/*
 * Keeps the profile gallery's dot indicator and its self view in step with the page the ViewPager
 * shows. Only onPageSelected does work; the scroll callbacks are empty.
 */
package com.selnolio.zanzan.ui.personal;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.selnolio.zanzan.R;

class GalleryPageChangeListener implements ViewPager.OnPageChangeListener {
	final PersonalProfileActivity activity;

	GalleryPageChangeListener(PersonalProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		int count = activity.dotIndicator.getChildCount();
		// Every child of dotIndicator is cast to ImageView, so the indicator must contain only
		// ImageViews. If position is not below the child count, no dot is highlighted.
		for (int i = 0; i < count; i++) {
			if (i == position) {
				((ImageView) activity.dotIndicator.getChildAt(i)).setImageResource(R.drawable.zz_page_dot_selected);
			} else {
				((ImageView) activity.dotIndicator.getChildAt(i)).setImageResource(R.drawable.zz_page_dot);
			}

		}

		// The self view is shown only while the first page (index 0) is selected; for example,
		// selecting page 2 passes false.
		PersonalProfileActivity.setSelfView(activity, position == 0);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
