/*
 * Highlights the dot under the answer pager that matches the selected page. It repaints every
 * child of the activity's indicator, so each dot child must be an ImageView.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import com.selnolio.zanzan.R;

class AnswerPageIndicatorListener implements ViewPager.OnPageChangeListener {
    final ZanzanQuestionDetailActivity activity;
    final int pageCount;

    AnswerPageIndicatorListener(final ZanzanQuestionDetailActivity activity, final int pageCount) {
        this.activity = activity;
        this.pageCount = pageCount;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int pageIndex) {
        int size = activity.pageIndicator.getChildCount();
        for (int i = 0; i < size; i++) {
            // The page index is reduced modulo pageCount, so the pager may report indexes beyond
            // the dot count. With 3 dots, page 4 lights dot 1. pageCount must not be 0.
            if (i == (pageIndex % pageCount)) {
                ((ImageView) activity.pageIndicator.getChildAt(i)).setImageResource(R.drawable.answer_page_dot_on);
            } else {
                ((ImageView) activity.pageIndicator.getChildAt(i)).setImageResource(R.drawable.answer_page_dot_off);
            }
        }
    }
}
