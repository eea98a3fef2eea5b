/*
 * Click handler that opens NewPersonalProfileActivity for item.comment.userId, using the holder
 * activity's context and a fixed 0 as the last argument.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

import com.selnolio.zanzan.ui.personal.NewPersonalProfileActivity;

class OwnerProfileClickListener implements View.OnClickListener {

    final AnswerItemView2 holder;
    final AnswerItem2 item;

    OwnerProfileClickListener(AnswerItemView2 holder, AnswerItem2 item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        NewPersonalProfileActivity.open(holder.activity.context, item.comment.userId, 0);
    }
}
