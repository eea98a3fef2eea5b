/*
 * Opens the question detail screen for the bound feed item's id when its row is clicked;
 * QuestionItemView creates a new instance on every bind, so the id matches the row's current item.
 */
package com.selnolio.zanzan.ui.mycontentlist;

import android.view.View;

import com.selnolio.zanzan.data.FeedItem;
import com.selnolio.zanzan.ui.questiondetail.QuestionDetailActivity;

class QuestionDetailClickListener implements View.OnClickListener{

    final QuestionItemView itemView;
    final FeedItem item;

    QuestionDetailClickListener(QuestionItemView itemView, FeedItem item){
        this.itemView = itemView;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        QuestionDetailActivity.start(itemView.activity.context, item.id);
    }
}
