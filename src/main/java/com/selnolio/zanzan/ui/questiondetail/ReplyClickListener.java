/*
 * Click handler for a comment row. It calls holder.activity.loadVotes with the comment's
 * questionId and userId, sets comment.status to 1 and rebinds the row so bind sees the new status.
 * It then swaps likeIcon to the open icon and clears its listener, after bind so bind cannot
 * override them.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

import com.selnolio.zanzan.R;

class ReplyClickListener implements View.OnClickListener {

    final AnswerItemView2 holder;
    final AnswerItem2 item;

    ReplyClickListener(AnswerItemView2 holder, AnswerItem2 item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        holder.activity.loadVotes(item.comment.questionId, item.comment.userId);

        item.comment.status = 1;
        holder.bind(item);

        holder.likeIcon.setImageResource(R.drawable.open_icon);
        holder.likeIcon.setOnClickListener(null);
    }
}
