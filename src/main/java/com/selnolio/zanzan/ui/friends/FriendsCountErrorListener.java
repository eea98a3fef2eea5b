package com.selnolio.zanzan.ui.friends;

import com.a.a.aa;
import com.a.a.u;

class FriendsCountErrorListener implements u {
    final FriendsListActivity activity;

    FriendsCountErrorListener(FriendsListActivity activity) {
        this.activity = activity;
    }

    /**
     * A failure leaves the image and the indicator as they were.
     */
    @Override
    public void a(aa error) {

    }
}
