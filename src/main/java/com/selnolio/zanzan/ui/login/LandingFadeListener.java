/*
 * Cross-fades the two landing images from an animated float, giving the front image the value and
 * the back image its complement.
 */
package com.selnolio.zanzan.ui.login;

import android.animation.ValueAnimator;

class LandingFadeListener implements ValueAnimator.AnimatorUpdateListener {
    final LoginLandingActivity activity;

    LandingFadeListener(final LoginLandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float time = (Float) animation.getAnimatedValue();
        activity.frontImage.setAlpha(time);
        // For example, 0.25 gives the front 0.25 and the back 0.75, so the two alphas sum to 1.
        activity.backImage.setAlpha(1 - time);
    }
}
