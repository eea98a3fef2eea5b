/*
 * Sends an up vote of 1 through VoteItemView.submitVote, then raises the local up count and marks
 * the item voted, so the rebind shows the new percentages and disables both buttons before the
 * server replies.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.data.FeedItem;

class UpVoteClickListener implements View.OnClickListener {
    final VoteItemView itemView;
    final FeedItem question;

    UpVoteClickListener(VoteItemView itemView, FeedItem question) {
        this.itemView = itemView;
        this.question = question;
    }

    @Override
    public void onClick(View v) {
        itemView.submitVote(itemView.question, 1, null, false);

        // visual effect immediately
        question.upCount = question.upCount + 1;
        question.voted = true;
        question.myVote = 1;
        itemView.bindItem(question);
    }
}
