/*
 * Avatar click handler. It opens the profile of the user who sent the request bound to the row,
 * using the row view's own context.
 */
package com.selnolio.zanzan.ui.friends.add;

import android.view.View;

import com.selnolio.zanzan.ui.personal.NewPersonalProfileActivity;

class RequestAvatarClickListener implements View.OnClickListener {
    final FriendRequestItemView itemView;

    RequestAvatarClickListener(FriendRequestItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        NewPersonalProfileActivity.open(itemView.getContext(), itemView.request.uid, 0);
    }
}
