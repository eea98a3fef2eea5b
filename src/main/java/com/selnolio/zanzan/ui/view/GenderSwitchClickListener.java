package com.selnolio.zanzan.ui.view;

import android.view.View;

import com.selnolio.zanzan.util.CommonUtils;

class GenderSwitchClickListener implements
        View.OnClickListener {

    final ZZGenderSwitch genderSwitch;

    GenderSwitchClickListener(ZZGenderSwitch genderSwitch) {
        this.genderSwitch = genderSwitch;
    }

    /**
     * Slides over 300 ms to the other side: from 0 to 70dp when gender is true, back to 0
     * otherwise. gender flips only when the animation ends.
     */
    @Override
    public void onClick(View v) {
    	float translation = genderSwitch.gender ? CommonUtils.dpToPx(genderSwitch.getContext(), 70) : 0;
		genderSwitch.slider.animate().translationX(translation).setListener(new GenderSwitchAnimListener(this)).setDuration(300).start();
    }

}
