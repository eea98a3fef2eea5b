/*
 * Click listener for an avatar on the talk screen that opens NewPersonalProfileActivity for the
 * commenterUid of the TalkMessage given at construction, using the activity's context and 0 as the
 * last argument.
 */
package com.selnolio.zanzan.ui.talk;

import android.view.View;

import com.selnolio.zanzan.data.TalkMessage;
import com.selnolio.zanzan.ui.personal.NewPersonalProfileActivity;

/**
 * Opens the commenter's profile. bindTalkData attaches this only when the commenter is not the
 * current user.
 */
class TalkPeerAvatarClickListener implements View.OnClickListener {

    final TalkMessage talkMessage;

    final TalkMessageListActivity activity;

    TalkPeerAvatarClickListener(TalkMessageListActivity activity, TalkMessage talkMessage)
    {
        this.activity = activity;
        this.talkMessage = talkMessage;
    }

    @Override
    public void onClick(View view)
    {
        NewPersonalProfileActivity.open(this.activity.context, this.talkMessage.commenterUid, 0);
    }
}
