/*
 * Handles the friend-apply response on the friends list screen. It counts the parsed requests and
 * toggles the activity's no-friends image and number indicator, which it reaches through
 * package-private fields.
 */
package com.selnolio.zanzan.ui.friends;

import android.view.View;

import com.android.volley.Response;
import com.selnolio.zanzan.data.FriendApply;
import com.selnolio.zanzan.data.JsonParser;

import java.util.List;

class FriendsCountCallback implements Response.Listener<String> {
    final FriendsListActivity activity;

    FriendsCountCallback(FriendsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        List<FriendApply> requests = JsonParser.parseApplies(response);
        // A null parse result counts as zero, so it shows the image and hides the indicator.
        int size = requests != null ? requests.size() : 0;
        if (size == 0) {
            activity.noFriendsImage.setVisibility(View.VISIBLE);
            activity.numberIndicator.setVisibility(View.GONE);
        } else {
            activity.noFriendsImage.setVisibility(View.GONE);
            activity.numberIndicator.setVisibility(View.VISIBLE);
            activity.numberIndicator.setNumber(size);
        }

    }

}
