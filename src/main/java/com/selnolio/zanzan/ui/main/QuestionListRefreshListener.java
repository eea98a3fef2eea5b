package com.selnolio.zanzan.ui.main;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.huewu.pla.lib.b_2;

class QuestionListRefreshListener implements PullToRefreshBase.OnRefreshListener2<b_2> {
    final LikesFragment owner;

    QuestionListRefreshListener(LikesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<b_2> refreshView) {
        // Always reloads the first 20 from offset 0.
        owner.loadQuestions(9L, 0L, 20);
    }

    /**
     * Loads the next 20 after the last item's id; an empty list (-1) or a non-positive id falls
     * back to the first page.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<b_2> refreshView) {
        // load the page after the last item
        if (owner.adapter.getLastItemId() > 0) {
            owner.loadQuestions(9L, owner.adapter.getLastItemId(), 20);
        } else {
            owner.loadQuestions(9L, 0L, 20);
        }
    }
}
