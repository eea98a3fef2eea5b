package com.selnolio.zanzan.ui.labelcontent;

import android.view.View;

import com.selnolio.zanzan.data.FeedItem;

class ScaleTweenListener extends com.b.a.h {

    final LabelContentActivity activity;
    final FeedItem question;

    ScaleTweenListener(LabelContentActivity a, FeedItem q) {
        activity = a;
        question = q;
    }

    /**
     * X and Y get the same value so the badge keeps its proportions.
     */
    public void a(com.b.a.i newState) {
        final float scale = (float) com.b.a.q.a((float) newState.b(), 0, 1, .5f, 1);
        activity.voteBadge.setScaleX(scale);
        activity.voteBadge.setScaleY(scale);
    }

    /**
     * The badge is hidden before onScaleFinished runs for this question.
     */
    public void b(com.b.a.i newState) {
        super.b(newState);
        activity.voteBadge.setVisibility(View.INVISIBLE);
        LabelContentActivity.onScaleFinished(activity, question);
    }
}
