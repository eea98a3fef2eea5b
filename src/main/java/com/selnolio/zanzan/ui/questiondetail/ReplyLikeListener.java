/*
 * Stars an answer: it sends the like request, marks the answer starred locally, and rebinds the
 * row so the star is lit and can no longer be clicked.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;
import com.selnolio.zanzan.R;

class ReplyLikeListener implements View.OnClickListener {
    final AnswerItemView holder;
    final AnswerItem item;

    ReplyLikeListener(AnswerItemView holder, AnswerItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        holder.activity.likeComment(item.answer.pid, item.answer.userId);
        item.answer.star = 1;
        // Because star is now 1, rebinding already lights the icon and clears its listener; the
        // two lines after it repeat that directly.
        holder.bind(item);
        holder.likeIcon.setImageResource(R.drawable.answer_star_on);
        holder.likeIcon.setOnClickListener(null);
    }
}
