/*
 * Attached to the left bar's animator, only its start callback acts, hiding the activity's
 * upIndicator; end, cancel and repeat do nothing.
 */
package com.selnolio.zanzan.ui.labelcontent;

import android.animation.Animator;
import android.view.View;

/**
 * Left half of resetAfterNext: upIndicator is hidden when the fill starts to slide out. The
 * right half (HideAfterAnimatorListener) moves on to the next question.
 */
class LeftBarAnimatorListener implements Animator.AnimatorListener {

    final LabelContentActivity activity;

    LeftBarAnimatorListener(LabelContentActivity labelContentActivity) {
        activity = labelContentActivity;
    }

    @Override
    public void onAnimationStart(final Animator animation) {
        // Hidden at start rather than at end, so the indicator is gone for the whole slide;
        // INVISIBLE keeps its space in the layout.
        activity.upIndicator.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        // NO OP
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
