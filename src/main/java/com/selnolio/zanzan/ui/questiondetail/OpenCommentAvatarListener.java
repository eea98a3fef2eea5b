/*
 * Opens the personal profile of the user who wrote the bound comment when the reply avatar is
 * tapped; item.comment must be set.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

import com.selnolio.zanzan.ui.personal.NewPersonalProfileActivity;

class OpenCommentAvatarListener implements View.OnClickListener {
    final AnswerItemView holder;
    final AnswerItem item;

    OpenCommentAvatarListener(AnswerItemView holder, AnswerItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        NewPersonalProfileActivity.open(holder.activity.context, item.comment.userId, 0);
    }
}
