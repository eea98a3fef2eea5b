/*
 * Keeps the gallery's dot indicators in step with the ViewPager. Selecting a page turns that dot
 * white and every other dot grey.
 */
package com.selnolio.zanzan.ui.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.selnolio.zanzan.R;

class GalleryPageChangeListener implements ViewPager.OnPageChangeListener {

    final GalleryActivity activity;

    GalleryPageChangeListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Loops over every dot instead of tracking the previous one, so the result is right
        // however far the user jumped.
        int viewChildCount=activity.indicatorLayout.getChildCount();
        for (int index=0;index<viewChildCount;index++){
            if (index==position){
                ((ImageView)activity.indicatorLayout.getChildAt(index)).setImageResource(R.drawable.dot_ffffff);
            } else {
                ((ImageView)activity.indicatorLayout.getChildAt(index)).setImageResource(R.drawable.dot_688179);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
