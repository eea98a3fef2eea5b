/*
 * Opens QuestionDetailActivity for the bound question's id, using the fragment's activity as the
 * context. Each non-null QuestionItemView.bindItem replaces this listener with one for the new
 * item.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.data.FeedItem;
import com.selnolio.zanzan.ui.questiondetail.QuestionDetailActivity;

class QuestionClickListener implements View.OnClickListener {
    final QuestionItemView itemView;
    final FeedItem question;

    QuestionClickListener(QuestionItemView itemView, FeedItem question) {
        this.itemView = itemView;
        this.question = question;
    }

    @Override
    public void onClick(View v) {
        QuestionDetailActivity.start(itemView.owner.activity, question.id);
    }
}
