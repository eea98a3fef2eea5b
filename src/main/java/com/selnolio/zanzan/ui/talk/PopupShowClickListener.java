/*
 * Forwards taps on the right-hand options icon, which is set up only when the screen has a
 * TalkMessage, to showPopup with the tapped view as the position anchor.
 */
package com.selnolio.zanzan.ui.talk;

import android.view.View;

class PopupShowClickListener implements View.OnClickListener {

    final TalkMessageListActivity activity;

    PopupShowClickListener(TalkMessageListActivity talkMessageListActivity)
    {
        this.activity = talkMessageListActivity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.showPopup(view);
    }
}
