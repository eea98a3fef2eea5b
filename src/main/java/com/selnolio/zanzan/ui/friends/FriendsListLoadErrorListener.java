package com.selnolio.zanzan.ui.friends;

import android.view.View;

import com.a.a.aa;
import com.a.a.u;

class FriendsListLoadErrorListener implements u {
    final FriendsListActivity activity;

    FriendsListLoadErrorListener(FriendsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(aa error) {
        // Same reset as on success, so the list reappears with its old rows.
        activity.showWaitDialog(false);
        activity.refreshList.setVisibility(View.VISIBLE);
        activity.refreshList.h();
    }
}
