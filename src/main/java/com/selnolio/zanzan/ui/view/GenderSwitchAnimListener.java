package com.selnolio.zanzan.ui.view;

import android.animation.Animator;

class GenderSwitchAnimListener implements Animator.AnimatorListener {

	final GenderSwitchClickListener clickListener;

	GenderSwitchAnimListener(GenderSwitchClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		
	}

	/**
	 * Flips gender first, so setGender updates icons and colors for the new side. The listener
	 * then receives the new value.
	 */
	@Override
	public void onAnimationEnd(Animator animation) {
		clickListener.genderSwitch.gender = !clickListener.genderSwitch.gender;
		clickListener.genderSwitch.setGender(clickListener.genderSwitch.gender);
		if(clickListener.genderSwitch.genderChangeListener != null){
			 clickListener.genderSwitch.genderChangeListener.onGenderChanged(clickListener.genderSwitch.gender);
		}
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
		
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

}
