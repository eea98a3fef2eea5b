/*
 * Accept button handler. It sends an approve request for the uid of the request currently bound to
 * the row.
 */
package com.selnolio.zanzan.ui.friends.add;

import android.view.View;

class AcceptRequestClickListener implements View.OnClickListener {
    final FriendRequestItemView itemView;

    AcceptRequestClickListener(FriendRequestItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        itemView.acceptRequest(itemView.request.uid);

    }
}
