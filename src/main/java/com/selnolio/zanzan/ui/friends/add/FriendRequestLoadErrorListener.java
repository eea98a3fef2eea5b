package com.selnolio.zanzan.ui.friends.add;

import android.view.View;

import com.a.a.aa;
import com.a.a.u;

class FriendRequestLoadErrorListener implements u {
    final FriendRequestActivity activity;

    FriendRequestLoadErrorListener(FriendRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(aa error) {
        // Same reset as on success; the existing rows stay.
        activity.showWaitDialog(false);
        activity.refreshList.setVisibility(View.VISIBLE);
        activity.refreshList.h();

    }
}
