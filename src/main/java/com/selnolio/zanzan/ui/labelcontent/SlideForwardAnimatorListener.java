package com.selnolio.zanzan.ui.labelcontent;

import android.animation.Animator;

import com.selnolio.zanzan.ui.view.QuestionContentView;

class SlideForwardAnimatorListener implements Animator.AnimatorListener {

    final LabelContentActivity activity;

    SlideForwardAnimatorListener(LabelContentActivity labelContentActivity) {
        activity = labelContentActivity;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        // The slide brought nextContent on screen, so it becomes current and the old current view
        // is reused as next.
        final QuestionContentView temp = activity.currentCard;
        activity.currentCard = activity.nextCard;
        activity.nextCard = temp;
        // The view keeps its animator's listener, so it is dropped here: the card's next spring-back
        // or peek must not run this slide's end handling again.
        activity.currentCard.animate().setListener(null);
        // Park prev one width off the left and next one width off the right so the next slide
        // starts from a known offset.
        activity.currentCard.setTranslationX(0);
        activity.previousCard.setTranslationX(-activity.previousCard.getWidth());
        activity.nextCard.setTranslationX(activity.nextCard.getWidth());
        // Sent with vote 0 and a null comment once the views are swapped.
        LabelContentActivity.submitVote(activity, activity.currentQuestion, 0, null, true);
    }

    @Override
    public void onAnimationStart(final Animator animation) {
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
