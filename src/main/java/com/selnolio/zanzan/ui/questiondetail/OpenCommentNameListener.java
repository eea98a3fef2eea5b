/*
 * Opens the personal profile of the bound comment's writer when their name is tapped; item.comment
 * must be set.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

import com.selnolio.zanzan.ui.personal.NewPersonalProfileActivity;

class OpenCommentNameListener implements View.OnClickListener {
    final AnswerItemView holder;
    final AnswerItem item;

    OpenCommentNameListener(AnswerItemView holder, AnswerItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        NewPersonalProfileActivity.open(holder.activity.context, item.comment.userId, 0);
    }
}
