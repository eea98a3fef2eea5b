/*
 * Animates the vote badge with a Rebound spring and hands the question back to the activity once
 * the spring settles.
 */
package com.selnolio.zanzan.ui.labelcontent;

import android.view.View;

import com.selnolio.zanzan.data.FeedItem;

class ScaleTweenListener extends com.facebook.rebound.SimpleSpringListener {

    final LabelContentActivity activity;
    final FeedItem question;

    ScaleTweenListener(LabelContentActivity labelContentActivity, FeedItem feedItem) {
        activity = labelContentActivity;
        question = feedItem;
    }

    public void onSpringUpdate(com.facebook.rebound.Spring newState) {
        // Maps spring value 0..1 linearly onto scale 0.5..1: a value of 0.5 gives 0.75, and
        // overshoot past 1 scales past 1.
        final float scale = (float) com.facebook.rebound.SpringUtil.mapValueFromRangeToRange((float) newState.getCurrentValue(), 0, 1, .5f, 1);
        activity.voteBadge.setScaleX(scale);
        activity.voteBadge.setScaleY(scale);
    }

    public void onSpringAtRest(com.facebook.rebound.Spring newState) {
        super.onSpringAtRest(newState);
        // The badge is hidden before onScaleFinished runs.
        activity.voteBadge.setVisibility(View.INVISIBLE);
        LabelContentActivity.onScaleFinished(activity, question);
    }
}
