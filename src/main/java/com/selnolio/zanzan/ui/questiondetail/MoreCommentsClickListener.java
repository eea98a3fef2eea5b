/*
 * Loads the next vote page on tap, passing the question id, the last loaded vote's id and 10;
 * votes must be non-empty.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

class MoreCommentsClickListener implements View.OnClickListener
{
    private final AnswerItemView2 itemView;

    MoreCommentsClickListener(AnswerItemView2 itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View paramView) {
        itemView.activity.loadVotePage(itemView.activity.questionDetail.id, itemView.activity.questionDetail.votes.get(itemView.activity.questionDetail.votes.size() - 1).id, 10);
    }
}
