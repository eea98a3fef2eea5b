/*
 * Hooks resetAfterNext to the end of an animation; Android calls onAnimationEnd after a cancel as
 * well, so the reset still runs when the animation is cut short. The other callbacks do nothing.
 */
package com.selnolio.zanzan.ui.labelcontent;

import android.animation.Animator;

class LoadNextAnimatorListener implements Animator.AnimatorListener {

    final LabelContentActivity activity;

    LoadNextAnimatorListener(LabelContentActivity labelContentActivity) {
        activity = labelContentActivity;
    }

    @Override
    public void onAnimationStart(final Animator animation) {
        // NO OP
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        activity.resetAfterNext();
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
