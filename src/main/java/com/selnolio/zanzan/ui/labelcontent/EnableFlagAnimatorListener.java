package com.selnolio.zanzan.ui.labelcontent;

import android.animation.Animator;

/**
 * Sets owner.baselineSet when the animation ends. Android also calls onAnimationEnd after a
 * cancel, so a cancel sets it too.
 */
class EnableFlagAnimatorListener implements Animator.AnimatorListener {

    final AnimationState owner;

    EnableFlagAnimatorListener(AnimationState state) {
        owner = state;
    }

    @Override
    public void onAnimationStart(final Animator animation) {
        // NO OP
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        owner.baselineSet = true;
    }

    @Override
    public void onAnimationCancel(final Animator animation) {
        // NO OP
    }

    @Override
    public void onAnimationRepeat(final Animator animation) {
        // NO OP
    }
}
