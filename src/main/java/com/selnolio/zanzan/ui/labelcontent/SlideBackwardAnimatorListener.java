package com.selnolio.zanzan.ui.labelcontent;

import android.animation.Animator;

import com.selnolio.zanzan.ui.view.QuestionContentView;

class SlideBackwardAnimatorListener implements Animator.AnimatorListener {

    final LabelContentActivity activity;

    SlideBackwardAnimatorListener(LabelContentActivity a) {
        activity = a;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        // The slide brought prevContent on screen, so it becomes current and the old current view
        // is reused as prev.
        final QuestionContentView temp = activity.currentContent;
        activity.currentContent = activity.prevContent;
        activity.prevContent = temp;
        // Park prev one width off the left and next one width off the right so the next slide
        // starts from a known offset.
        activity.currentContent.setTranslationX(0);
        activity.prevContent.setTranslationX(-activity.prevContent.getWidth());
        activity.nextContent.setTranslationX(activity.nextContent.getWidth());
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
