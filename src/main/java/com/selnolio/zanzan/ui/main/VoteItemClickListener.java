/*
 * Opens ZanzanQuestionDetailActivity for the tapped vote row, passing both the question's id and
 * the FeedItem itself. VoteItemView installs this listener on the whole row, apart from the vote
 * buttons.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.data.FeedItem;
import com.selnolio.zanzan.ui.questiondetail.ZanzanQuestionDetailActivity;

class VoteItemClickListener implements View.OnClickListener {
    final VoteItemView itemView;
    final FeedItem question;

    VoteItemClickListener(VoteItemView itemView, FeedItem question) {
        this.itemView = itemView;
        this.question = question;
    }

    @Override
    public void onClick(View v) {
        ZanzanQuestionDetailActivity.start(itemView.context, question.id, question);
    }
}
