package com.selnolio.zanzan.ui.friends.add;

import com.a.a.v;

class AcceptRequestCallback implements v<String> {
    final FriendRequestItemView itemView;

    AcceptRequestCallback(FriendRequestItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void a(String response) {
        // Updates whichever request the view holds when the response arrives.
        itemView.setStatus(true);
    }

}
