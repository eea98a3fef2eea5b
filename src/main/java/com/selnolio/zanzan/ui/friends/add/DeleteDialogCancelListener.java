/*
 * Cancel handler for the delete confirmation dialog. It takes no action, so the request row stays.
 */
package com.selnolio.zanzan.ui.friends.add;

import android.view.View;

class DeleteDialogCancelListener implements View.OnClickListener {
    final FriendRequestActivity activity;

    DeleteDialogCancelListener(FriendRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Do nothing

    }

}
