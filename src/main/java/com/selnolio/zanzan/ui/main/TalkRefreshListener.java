/*
 * Both pull directions call FeedListFragment.loadTalks; they differ only in the cursor, which is
 * either 0 or the adapter's last item id.
 */
package com.selnolio.zanzan.ui.main;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull from the start reloads the talks; pull from the end loads those after the last one.
 */
class TalkRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final FeedListFragment owner;

    TalkRefreshListener(FeedListFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        owner.loadTalks(0L);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Math.max keeps the cursor at 0 or above: an id of -1 becomes 0, and the pull then
        // reloads the first page.
        owner.loadTalks(Math.max(0L, owner.talkAdapter.getLastItemId()));
    }
}
