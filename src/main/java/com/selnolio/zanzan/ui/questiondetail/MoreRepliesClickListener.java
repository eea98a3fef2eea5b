/*
 * Loads the next comment page on tap, passing the question id, the last loaded comment's id and
 * 10; comments must be non-empty.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

class MoreRepliesClickListener implements View.OnClickListener
{
    private final AnswerItemView2 itemView;

    MoreRepliesClickListener(AnswerItemView2 itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View paramView) {
        itemView.activity.loadCommentPage(itemView.activity.questionDetail.id, itemView.activity.questionDetail.comments.get(itemView.activity.questionDetail.comments.size() - 1).id, 10);
    }
}
