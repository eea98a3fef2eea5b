/*
 * Handles a click on the header's praise icon: it sends a star for the message's commenter and pid
 * and posts a StarEvent with the comment id on the default EventBus. It then shows the praised
 * image and drops the click handler so the star goes out once.
 */
package com.selnolio.zanzan.ui.talk;

import android.view.View;

import de.greenrobot.event.EventBus;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.data.TalkMessage;
import com.selnolio.zanzan.event.StarEvent;

class TalkPraiseClickListener implements View.OnClickListener {

    final TalkMessage talk;
    final TalkMessageListActivity owner;

    TalkPraiseClickListener(TalkMessageListActivity owner, TalkMessage talk)
    {
        this.owner = owner;
        this.talk = talk;
    }

    @Override
    public void onClick(View view)
    {
        // Only the message's author, with a positive uid, can praise; any other click does
        // nothing.
        if (this.talk.authorUid <= 0 || this.talk.authorUid != UserHelper.loadUserInfo().uid) {
            return;
        }
        this.owner.starUser(this.talk.pid, this.talk.commenterUid);
        EventBus.getDefault().post(new StarEvent(this.talk.commentId));
        this.owner.praiseIcon.setImageResource(R.drawable.icon_flower_s);
        this.owner.praiseIcon.setOnClickListener(null);
    }
}
