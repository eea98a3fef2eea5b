/*
 * Positions two cards from the animated value t: the next card at width×t, the current card at
 * −width×(1−t); t=0 puts the current card one width left, t=1 puts it at 0.
 */
package com.selnolio.zanzan.ui.labelcontent;

import android.animation.ValueAnimator;

class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final LabelContentActivity activity;

    SlideUpdateListener(LabelContentActivity labelContentActivity) {
        activity = labelContentActivity;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        final float time = (Float) animation.getAnimatedValue();
        activity.nextCard.setTranslationX(activity.nextCard.getWidth() * time);
        activity.currentCard.setTranslationX(-activity.currentCard.getWidth() * (1 - time));
    }
}
