/*
 * Opens the conversation for a tapped row of the talk list and clears that talk's unread state
 * both on the fragment and on the row view.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;
import android.widget.AdapterView;

import com.selnolio.zanzan.ui.talk.TalkListItemView;
import com.selnolio.zanzan.ui.talk.TalkMessageListActivity;

class TalkItemClickListener implements
        AdapterView.OnItemClickListener {
    final FeedListFragment owner;

    TalkItemClickListener(FeedListFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
        long id) {
        // The cast holds because TalkListAdapter builds every row as a TalkListItemView.
        TalkListItemView itemView = (TalkListItemView) view;
        TalkMessageListActivity.startTalkFromMessage(owner.activity,
                itemView.getTalkTargetName(), itemView.getTalkId(), null,
                null, itemView.getTalkTargetUid());
        owner.markAsRead(itemView.getTalkId());
        itemView.clearUnread();
        // Redraws the list so the cleared unread mark shows.
        owner.talkAdapter.notifyDataSetChanged();
    }
}
