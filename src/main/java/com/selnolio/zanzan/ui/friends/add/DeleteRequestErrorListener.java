package com.selnolio.zanzan.ui.friends.add;

import com.a.a.aa;
import com.a.a.u;

class DeleteRequestErrorListener implements u {
    final FriendRequestActivity activity;

    DeleteRequestErrorListener(FriendRequestActivity activity) {
        this.activity = activity;
    }

    /**
     * On failure the row stays and no message is shown.
     */
    @Override
    public void a(aa error) {
    }
}
