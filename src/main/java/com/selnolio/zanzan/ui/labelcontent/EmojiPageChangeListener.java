/*
 * Highlights the dot in the activity's page indicator that matches the newly selected emoji page,
 * and sets every other dot back to the plain indicator drawable.
 */
package com.selnolio.zanzan.ui.labelcontent;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.selnolio.zanzan.R;

class EmojiPageChangeListener implements ViewPager.OnPageChangeListener {

    final LabelContentActivity activity;
    final int pageCount;

    EmojiPageChangeListener(LabelContentActivity labelContentActivity, int pages) {
        this.activity = labelContentActivity;
        this.pageCount = pages;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

        int count = this.activity.pageIndicator.getChildCount();

        for (int i = 0; i < count; i++) {

            // The modulo keeps a pager position inside the dot range: with 4 pages, position 5
            // lights dot 1.
            if (i == position % pageCount) {
                ((ImageView) this.activity.pageIndicator.getChildAt(i)).setImageResource(R.drawable.indicator_focue);
            } else {
                ((ImageView) this.activity.pageIndicator.getChildAt(i)).setImageResource(R.drawable.indicator);
            }

        }

    }
}
