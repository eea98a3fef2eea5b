/*
 * When its animation ends, swaps the current and next card references, has the activity refresh
 * its question list, then gives the now-next card the current card's layout params so both are
 * laid out alike.
 */
package com.selnolio.zanzan.ui.labelcontent;

import android.animation.Animator;

import com.selnolio.zanzan.ui.view.QuestionContentView;

class SwapViewsAnimatorListener implements Animator.AnimatorListener {

    final LabelContentActivity activity;

    SwapViewsAnimatorListener(LabelContentActivity labelContentActivity) {
        activity = labelContentActivity;
    }

    @Override
    public void onAnimationStart(final Animator animation) {
        // NO OP
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        final QuestionContentView temp = activity.currentCard;
        activity.currentCard = activity.nextCard;
        activity.nextCard = temp;
        activity.refreshQuestionList();
        // Runs after the swap, so the card that just left copies the params of the one now
        // showing.
        activity.nextCard.setLayoutParams(activity.currentCard.getLayoutParams());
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
