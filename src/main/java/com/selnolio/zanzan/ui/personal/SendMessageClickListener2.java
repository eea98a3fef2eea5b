package com.selnolio.zanzan.ui.personal;

import android.view.View;

import com.selnolio.zanzan.ContactCache;

/**
 * Opens a conversation with the profile user and logs a "profile_Sendmessages" event.
 */
class SendMessageClickListener2 implements View.OnClickListener {
    final ProfileDataCallback parent;

    SendMessageClickListener2(ProfileDataCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Read at click time, so it follows the latest profile bound into the activity.
        String nickname = parent.activity.userInfo.nickname;
        // A non-null note name from ContactCache takes precedence over the nickname.
        if (ContactCache.getNoteName(parent.activity.userInfo.uid) != null) {
            nickname = ContactCache.getNoteName(parent.activity.userInfo.uid);
        }

        parent.activity.openTalk(nickname, parent.activity.userInfo.uid, 0L);
        com.d.a.f.a(parent.activity.context, "profile_Sendmessages");
    }
}
