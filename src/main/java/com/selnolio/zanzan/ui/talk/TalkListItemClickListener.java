/*
 * Click handler of the talk list that reads the talk id, peer name and peer uid from the tapped
 * row view and passes them to TalkMessageListActivity.startTalkFromMessage.
 */
package com.selnolio.zanzan.ui.talk;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped conversation, then marks it read and clears the row's unread count at once.
 */
class TalkListItemClickListener implements AdapterView.OnItemClickListener {
    final TalkListActivity activity;

    TalkListItemClickListener(TalkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter only returns TalkListItemView rows.
        TalkListItemView itemView = (TalkListItemView) view;
        TalkMessageListActivity.startTalkFromMessage(this.activity.context,
                itemView.getTalkTargetName(), itemView.getTalkId(), null, null,
                itemView.getTalkTargetUid());
        // clearUnread changes the bound Talk object itself, and notifyDataSetChanged then redraws
        // the rows so the zero count shows without a reload.
        this.activity.markTalkRead(itemView.getTalkId());
        itemView.clearUnread();
        this.activity.adapter.notifyDataSetChanged();
    }
}
