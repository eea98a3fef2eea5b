/*
 * Handles a pull on the message list by requesting 50 messages of the current talk, anchored at
 * the adapter's first message id, with no loading dialog.
 */
package com.selnolio.zanzan.ui.talk;

import android.widget.ListView;

class TalkMessageRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView>{
    final TalkMessageListActivity activity;

    TalkMessageRefreshListener(TalkMessageListActivity talkMessageListActivity)
    {
        this.activity = talkMessageListActivity;
    }

    @Override
    public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView)
    {
        this.activity.loadMessages(this.activity.talkId, this.activity.adapter.getFirstTalkMessageId(), 50, false);
    }
}
