/*
 * Success handler for a friends page. It parses the response into the adapter, then ends the
 * loading state that was set before the request.
 */
package com.selnolio.zanzan.ui.friends;

import android.view.View;

import com.android.volley.Response;
import com.selnolio.zanzan.data.Friend;
import com.selnolio.zanzan.data.JsonParser;

import java.util.List;

class FriendsListLoadCallback implements Response.Listener<String> {
    final FriendsListActivity activity;
    final long lastId;

    FriendsListLoadCallback(FriendsListActivity activity, long lastId) {
        this.activity = activity;
        this.lastId = lastId;
    }

    @Override
    public void onResponse(String response) {
        List<Friend> friends = JsonParser.parseFriends(response);
        // A null or empty page leaves the rows untouched, so an empty first page keeps the old
        // list.
        if (friends != null && friends.size() != 0) {
            if (lastId == 0) {
                activity.friendAdapter.setItems(friends);
                activity.friendAdapter.notifyDataSetChanged();
            } else {
                activity.friendAdapter.appendItems(friends);
                activity.friendAdapter.notifyDataSetChanged();
            }
        }

        // These steps run whether or not the rows changed, so the wait dialog closes and the
        // refresh spinner stops either way.
        activity.showWaitDialog(false);
        activity.refreshList.setVisibility(View.VISIBLE);
        activity.refreshList.onRefreshComplete();
    }
}
