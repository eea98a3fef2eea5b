/*
 * On a failed request page, it closes the wait dialog, shows the list and stops the pull spinner,
 * leaving the adapter's rows as they were.
 */
package com.selnolio.zanzan.ui.friends.add;

import android.view.View;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class FriendRequestLoadErrorListener implements Response.ErrorListener {
    final FriendRequestActivity activity;

    FriendRequestLoadErrorListener(FriendRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showWaitDialog(false);
        activity.refreshList.setVisibility(View.VISIBLE);
        activity.refreshList.onRefreshComplete();

    }
}
