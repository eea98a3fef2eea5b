/*
 * Pull-down handler. It reloads 20 friends from fromId 0, so the rows are replaced, and it
 * refreshes the pending request count.
 */
package com.selnolio.zanzan.ui.friends;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FriendsListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final FriendsListActivity activity;

    FriendsListRefreshListener(FriendsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadFriends(0, 20);
        activity.loadFriendCount();
    }

}
