package com.selnolio.zanzan.ui.main;

import android.view.View;

class QuestionsErrorCallback implements com.a.a.u {
    final MainFeedFragment fragment;

    QuestionsErrorCallback(MainFeedFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Loaded questions stay; the empty view shows only when none were loaded before the failure.
     */
    @Override
    public void a(com.a.a.aa err) {
        fragment.gridView.h();
        fragment.setHeaderVisible(false);
        fragment.gridView.setVisibility(View.VISIBLE);
        if (fragment.questionAdapter.getCount() == 0) {
            fragment.feedEmptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.feedEmptyView.setVisibility(View.GONE);
        }
    }
}
