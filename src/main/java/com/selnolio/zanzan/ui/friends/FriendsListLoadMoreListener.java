/*
 * Loads the next page of 20 friends when the last row comes into view.
 */
package com.selnolio.zanzan.ui.friends;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.selnolio.zanzan.UserHelper;

class FriendsListLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final FriendsListActivity activity;

    FriendsListLoadMoreListener(FriendsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        // A last id of 0 means the list is empty, so nothing is requested. Otherwise that id
        // becomes the fromId, which makes the callback append.
        if (UserHelper.isLoggedIn() && activity.friendAdapter.getLastId() > 0) {
            activity.loadFriends(activity.friendAdapter.getLastId(), 20);
        }

    }

}
