/*
 * Opens the personal profile of the author of the bound answer when their avatar is tapped;
 * item.answer must be set.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

import com.selnolio.zanzan.ui.personal.NewPersonalProfileActivity;

class OpenAvatarProfileListener implements View.OnClickListener {
    final AnswerItemView holder;
    final AnswerItem item;

    OpenAvatarProfileListener(AnswerItemView holder, AnswerItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        NewPersonalProfileActivity.open(holder.activity.context, item.answer.userId, 0);
    }
}
