/*
 * Click handler for the add button. It opens the friend request screen using the activity's
 * context.
 */
package com.selnolio.zanzan.ui.friends;

import android.view.View;

import com.selnolio.zanzan.ui.friends.add.FriendRequestActivity;

class FriendsListAddClickListener implements View.OnClickListener {
    final FriendsListActivity activity;

    FriendsListAddClickListener(FriendsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FriendRequestActivity.start(activity.context);

    }
}
