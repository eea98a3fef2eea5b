package com.selnolio.zanzan.ui.main;

import android.view.View;

class AnswersErrorCallback implements com.a.a.u {
    final MainFeedFragment fragment;

    AnswersErrorCallback(MainFeedFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Loaded answers stay; the empty view shows only when none were loaded before the failure.
     */
    @Override
    public void a(com.a.a.aa err) {
        fragment.gridView.h();
        fragment.setHeaderVisible(false);
        fragment.gridView.setVisibility(View.VISIBLE);
        if (fragment.answerAdapter.getCount() == 0) {
            fragment.answerEmptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.answerEmptyView.setVisibility(View.GONE);
        }
    }
}
