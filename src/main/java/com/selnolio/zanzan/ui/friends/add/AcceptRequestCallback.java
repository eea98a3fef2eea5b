/*
 * On a successful approve request, it marks the row as accepted, and the resulting rebind hides
 * the accept button.
 */
package com.selnolio.zanzan.ui.friends.add;

import com.android.volley.Response;

class AcceptRequestCallback implements Response.Listener<String> {
    final FriendRequestItemView itemView;

    AcceptRequestCallback(FriendRequestItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onResponse(String response) {
        itemView.setStatus(true);
    }

}
