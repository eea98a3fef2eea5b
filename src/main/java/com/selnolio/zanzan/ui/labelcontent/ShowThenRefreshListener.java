/*
 * At the end of an animation, reveals the down indicator if the rate given at construction is
 * positive, then tells the activity that the vote animation has ended.
 */
package com.selnolio.zanzan.ui.labelcontent;

import android.animation.Animator;
import android.view.View;

class ShowThenRefreshListener implements Animator.AnimatorListener {

    final LabelContentActivity activity;
    final int delta;

    ShowThenRefreshListener(LabelContentActivity labelContentActivity, int rate) {
        activity = labelContentActivity;
        delta = rate;
    }

    @Override
    public void onAnimationStart(final Animator animation) {
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        if (delta > 0) {
            activity.downIndicator.setVisibility(View.VISIBLE);
        }
        // Called whatever the rate, so the activity learns of the end even when the indicator
        // stays hidden.
        activity.onVoteAnimationEnd();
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
