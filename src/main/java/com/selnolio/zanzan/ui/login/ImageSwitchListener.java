/*
 * Handles the pan stage of each landing slide. When the pan animator starts, it switches the front
 * image to MATRIX scaling and seeds the shared matrix from that image. When the pan ends, it swaps
 * the front and back ImageViews and restarts the fade animator while currentIndex is below 3.
 */
package com.selnolio.zanzan.ui.login;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.widget.ImageView;

class ImageSwitchListener implements Animator.AnimatorListener {
    final LoginLandingActivity landingActivity;
    final ValueAnimator animator;

    ImageSwitchListener(LoginLandingActivity activity, ValueAnimator animator) {
        this.landingActivity = activity;
        this.animator = animator;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.landingActivity.frontImage.setScaleType(ImageView.ScaleType.MATRIX);
        // Copied right after the switch to MATRIX, so the pan listener works from the image's
        // current placement.
        this.landingActivity.imageMatrix.set(this.landingActivity.frontImage.getImageMatrix());
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The image just revealed becomes frontImage for the next cycle.
        ImageView tmp = this.landingActivity.frontImage;
        this.landingActivity.frontImage = this.landingActivity.backImage;
        this.landingActivity.backImage = tmp;
        // Once currentIndex reaches 3 the fade is not restarted, and the slideshow rests on this
        // slide.
        if (this.landingActivity.currentIndex < 3) {
            this.animator.start();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }
}
