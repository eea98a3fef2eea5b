/*
 * Drives the card-leaving animation: the down indicator is hidden as soon as it starts, and when
 * it ends the activity moves on to the next question.
 */
package com.selnolio.zanzan.ui.labelcontent;

import android.animation.Animator;
import android.view.View;

class HideAfterAnimatorListener implements Animator.AnimatorListener {

    final LabelContentActivity activity;

    HideAfterAnimatorListener(LabelContentActivity labelContentActivity) {
        activity = labelContentActivity;
    }

    @Override
    public void onAnimationStart(final Animator animation) {
        activity.downIndicator.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        // A cancelled animation also reaches this, so the next question is shown either way.
        activity.showNextQuestion(false);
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
