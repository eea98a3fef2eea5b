/*
 * Turns grid pulls into reloads for the current tab: a pull down reloads the first 20 items, and a
 * pull up requests the 20 after the last loaded id; tab 2 and any other tab do nothing.
 */
package com.selnolio.zanzan.ui.main;

class PullRefreshListener2 implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<com.handmark.pulltorefresh.library.a.d> {
    final MainFeedFragment fragment;

    PullRefreshListener2(MainFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<com.handmark.pulltorefresh.library.a.d> refreshView) {
        if (fragment.currentTab == 0) {
            fragment.loadQuestions(0, 20);
        }
        if (fragment.currentTab == 1) {
            fragment.loadAnswers(0, 20);
        }
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<com.handmark.pulltorefresh.library.a.d> refreshView) {
        if (fragment.currentTab == 0) {
            // Only a positive last id serves as a cursor; e.g. last id 57 sends loadQuestions(57,
            // 20), which appends, while any other value reloads the first page, which replaces.
            if (fragment.questionAdapter.getLastItemId() > 0) {
                fragment.loadQuestions(fragment.questionAdapter.getLastItemId(), 20);
            } else {
                fragment.loadQuestions(0, 20);
            }
        }
        if (fragment.currentTab == 1) {
            if (fragment.answerAdapter.getLastItemId() > 0) {
                fragment.loadAnswers(fragment.answerAdapter.getLastItemId(), 20);
            } else {
                fragment.loadAnswers(0, 20);
            }
        }
    }
}
