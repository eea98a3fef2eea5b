/*
 * Click handler that opens NewPersonalProfileActivity for the reply's author, item.reply.userId,
 * using the holder activity's context and 0 as the last argument.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

import com.selnolio.zanzan.ui.personal.NewPersonalProfileActivity;

class ReplierProfileClickListener implements View.OnClickListener {

    final AnswerItemView2 holder;
    final AnswerItem2 item;

    ReplierProfileClickListener(AnswerItemView2 holder, AnswerItem2 item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        NewPersonalProfileActivity.open(holder.activity.context, item.reply.userId, 0);
    }
}
