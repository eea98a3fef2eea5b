/*
 * Sends a down vote of -1 through VoteItemView.submitVote, then raises the local down count and
 * marks the item voted, so the rebind shows the result and disables both vote buttons before the
 * server replies.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.data.FeedItem;

class DownVoteClickListener implements View.OnClickListener {
    final VoteItemView itemView;
    final FeedItem question;

    DownVoteClickListener(VoteItemView itemView, FeedItem question) {
        this.itemView = itemView;
        this.question = question;
    }

    @Override
    public void onClick(View v) {
        itemView.submitVote(itemView.question, -1, null, false);

        // visual effect immediately
        question.downCount = question.downCount + 1;
        question.voted = true;
        question.myVote = -1;
        itemView.bindItem(question);
    }
}
