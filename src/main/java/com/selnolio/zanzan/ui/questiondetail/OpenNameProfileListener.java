/*
 * Opens the personal profile of the bound answer's author when their name is tapped; item.answer
 * must be set.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

import com.selnolio.zanzan.ui.personal.NewPersonalProfileActivity;

class OpenNameProfileListener implements View.OnClickListener {
    final AnswerItemView holder;
    final AnswerItem item;

    OpenNameProfileListener(AnswerItemView holder, AnswerItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        NewPersonalProfileActivity.open(holder.activity.context, item.answer.userId, 0);
    }
}
