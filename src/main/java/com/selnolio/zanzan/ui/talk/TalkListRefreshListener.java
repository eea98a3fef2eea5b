/*
 * Pull-to-refresh listener of the talk list that calls loadTalks on the activity with the
 * arguments 0, 1000 and false each time the user pulls.
 */
package com.selnolio.zanzan.ui.talk;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * A pull reloads the whole list in one page, as the first load does, without the wait dialog.
 */
class TalkListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final TalkListActivity activity;

    TalkListRefreshListener(TalkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        this.activity.loadTalks(0, 1000, false);
    }
}
