/*
 * Opens the friend request screen from the owning feed fragment's activity when its view is
 * clicked.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.ui.friends.add.FriendRequestActivity;

class FriendRequestClickListener implements View.OnClickListener {
    final FeedListFragment owner;

    FriendRequestClickListener(FeedListFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        FriendRequestActivity.start(owner.activity);
    }
}
