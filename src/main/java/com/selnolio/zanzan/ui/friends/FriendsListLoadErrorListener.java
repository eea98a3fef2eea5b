/*
 * On a failed friends page request, it undoes the loading state the same way the success handler
 * does and leaves the adapter's rows as they were.
 */
package com.selnolio.zanzan.ui.friends;

import android.view.View;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class FriendsListLoadErrorListener implements Response.ErrorListener {
    final FriendsListActivity activity;

    FriendsListLoadErrorListener(FriendsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showWaitDialog(false);
        activity.refreshList.setVisibility(View.VISIBLE);
        activity.refreshList.onRefreshComplete();
    }
}
