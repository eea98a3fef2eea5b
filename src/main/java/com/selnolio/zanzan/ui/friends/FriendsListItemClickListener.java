/*
 * Row click handler for the friends list. A FriendItemView row opens a conversation with that
 * friend when the screen was started for talking, and the friend's profile otherwise.
 */
package com.selnolio.zanzan.ui.friends;

import android.view.View;
import android.widget.AdapterView;

import com.selnolio.zanzan.ui.friends.add.FriendRequestActivity;
import com.selnolio.zanzan.ui.personal.NewPersonalProfileActivity;
import com.selnolio.zanzan.ui.talk.TalkMessageListActivity;

class FriendsListItemClickListener implements AdapterView.OnItemClickListener {
    final FriendsListActivity activity;

    FriendsListItemClickListener(FriendsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (view instanceof FriendItemView) {
            FriendItemView itemView = (FriendItemView) view;
            if (activity.startTalk) {
                TalkMessageListActivity.startTalk(activity.context, itemView.getUserName(), itemView.getUid());
            } else {
                NewPersonalProfileActivity.open(activity.context, itemView.getUid(), 0);
            }

        } else {
            // A click on any view that is not a FriendItemView opens the friend request screen
            // instead.
            FriendRequestActivity.start(activity.context);
        }

    }
}
