/*
 * Click handler that opens NewPersonalProfileActivity for the user who wrote the row's comment,
 * passing the holder activity's context, item.comment.userId and a fixed 0.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

import com.selnolio.zanzan.ui.personal.NewPersonalProfileActivity;

class AuthorProfileClickListener implements View.OnClickListener {

    final AnswerItemView2 holder;
    final AnswerItem2 item;

    AuthorProfileClickListener(AnswerItemView2 holder, AnswerItem2 item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        NewPersonalProfileActivity.open(holder.activity.context, item.comment.userId, 0);
    }
}
