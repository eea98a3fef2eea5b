/*
 * Success handler for a page of friend requests. lastId, which is the request's fromId, decides
 * between replacing the adapter's rows (when it is 0) and appending to them.
 */
package com.selnolio.zanzan.ui.friends.add;

import android.view.View;

import com.android.volley.Response;
import com.selnolio.zanzan.data.FriendApply;
import com.selnolio.zanzan.data.JsonParser;

import java.util.List;

class FriendRequestLoadCallback implements Response.Listener<String> {
    final FriendRequestActivity activity;
    final long lastId;

    FriendRequestLoadCallback(FriendRequestActivity activity, long lastId) {
        this.activity = activity;
        this.lastId = lastId;
    }

    @Override
    public void onResponse(String response) {
        List<FriendApply> requests = JsonParser.parseApplies(response);
        // A null or empty page changes nothing, so a pull-up past the last page keeps the current
        // rows.
        if (requests != null && requests.size() != 0) {
            if (lastId == 0) {
                activity.adapter.setItems(requests);
                activity.adapter.notifyDataSetChanged();
            } else {
                activity.adapter.appendItems(requests);
                activity.adapter.notifyDataSetChanged();
            }
        }

        // The loading state ends whether or not the rows changed.
        activity.showWaitDialog(false);
        activity.refreshList.setVisibility(View.VISIBLE);
        activity.refreshList.onRefreshComplete();
    }

}
