/*
 * Opens the friends list, passing true as its second argument, when the conversation list's
 * title-bar action is tapped.
 */
package com.selnolio.zanzan.ui.talk;

import android.view.View;

import com.selnolio.zanzan.ui.friends.FriendsListActivity;

class TalkListFriendsClickListener implements View.OnClickListener {

    final TalkListActivity activity;

    TalkListFriendsClickListener(TalkListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        FriendsListActivity.start(this.activity.context, true);
    }
}
