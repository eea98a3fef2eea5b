/*
 * Confirm button handler for the delete dialog. It carries the requester's uid and asks the
 * activity to delete that request.
 */
package com.selnolio.zanzan.ui.friends.add;

import android.view.View;

class DeleteRequestClickListener implements View.OnClickListener {
    final FriendRequestActivity activity;
    final long requestUid;

    DeleteRequestClickListener(FriendRequestActivity activity, long requestUid) {
        this.activity = activity;
        this.requestUid = requestUid;
    }

    @Override
    public void onClick(View v) {
        activity.deleteRequest(requestUid);
    }

}
