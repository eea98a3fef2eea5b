/*
 * Click handler for a reply's avatar that opens NewPersonalProfileActivity for item.reply.userId,
 * with the holder activity's context and a fixed 0.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

import com.selnolio.zanzan.ui.personal.NewPersonalProfileActivity;

class ReplierAvatarClickListener implements View.OnClickListener {

    final AnswerItemView2 holder;
    final AnswerItem2 item;

    ReplierAvatarClickListener(AnswerItemView2 holder, AnswerItem2 item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        NewPersonalProfileActivity.open(holder.activity.context, item.reply.userId, 0);
    }
}
