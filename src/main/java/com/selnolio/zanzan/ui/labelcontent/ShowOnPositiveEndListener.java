/*
 * Reveals the up indicator when an animation ends, but only if the rate given at construction is
 * above zero; zero or negative leaves it as it was. The other callbacks do nothing.
 */
package com.selnolio.zanzan.ui.labelcontent;

import android.animation.Animator;
import android.view.View;

class ShowOnPositiveEndListener implements Animator.AnimatorListener {

    final LabelContentActivity activity;
    final int delta;

    ShowOnPositiveEndListener(LabelContentActivity labelContentActivity, int rate) {
        activity = labelContentActivity;
        delta = rate;
    }

    @Override
    public void onAnimationStart(final Animator animation) {
        // NO OP
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        // For example, a rate of 1 shows the indicator and -1 does not.
        if (delta > 0) {
            activity.upIndicator.setVisibility(View.VISIBLE);
        }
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
