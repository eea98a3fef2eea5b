/*
 * Keeps the profile activity's dot indicator in step with its ViewPager. On each page selection,
 * the dot at the selected index gets the on drawable and every other dot the off drawable. The
 * activity is then told whether the first page is showing. Scroll and scroll-state callbacks do
 * nothing.
 */
package com.selnolio.zanzan.ui.personal;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.selnolio.zanzan.R;

class ProfileBannerPageListener implements ViewPager.OnPageChangeListener {
    final NewPersonalProfileActivity activity;

    ProfileBannerPageListener(NewPersonalProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        int count = activity.dotIndicator.getChildCount();
        // Each child of dotIndicator must be an ImageView or the cast fails; a position past the
        // last dot leaves all dots off.
        for (int i = 0; i < count; i++) {
            if (i == position) {
                ImageView child = (ImageView) activity.dotIndicator.getChildAt(i);
                child.setImageResource(R.drawable.indicator_on);
            } else {
                ImageView child = (ImageView) activity.dotIndicator.getChildAt(i);
                child.setImageResource(R.drawable.indicator_off);
            }
        }

        // Only page 0 passes true; selecting page 2, for example, passes false.
        activity.setSelfView(position == 0);
    }
}
