/*
 * Turns pull-to-refresh gestures on the likes list into question loads of 20 items; a pull down
 * always restarts from offset 0.
 */
package com.selnolio.zanzan.ui.main;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.huewu.pla.lib.MultiColumnListView;

class QuestionListRefreshListener implements PullToRefreshBase.OnRefreshListener2<MultiColumnListView> {
    final LikesFragment owner;

    QuestionListRefreshListener(LikesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<MultiColumnListView> refreshView) {
        owner.loadQuestions(9L, 0L, 20);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<MultiColumnListView> refreshView) {
        // load the page after the last item
        if (owner.adapter.getLastItemId() > 0) {
            owner.loadQuestions(9L, owner.adapter.getLastItemId(), 20);
        } else {
            owner.loadQuestions(9L, 0L, 20);
        }
    }
}
