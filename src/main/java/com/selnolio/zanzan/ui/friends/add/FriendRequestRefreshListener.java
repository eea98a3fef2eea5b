/*
 * Two-way pull handler for the request list. Pulling down reloads up to 200 requests from the
 * start and replaces the rows. Pulling up asks for the next 200 after the last row's id and
 * appends them.
 */
package com.selnolio.zanzan.ui.friends.add;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.selnolio.zanzan.UserHelper;

class FriendRequestRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final FriendRequestActivity activity;

    FriendRequestRefreshListener(FriendRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadRequests(200, 0, false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-up does nothing while logged out or while the list is empty, since the last id is
        // then 0.
        if (UserHelper.isLoggedIn() && activity.adapter.getLastId() > 0) {
            activity.loadRequests(200, activity.adapter.getLastId(), false);
        }
    }

}
