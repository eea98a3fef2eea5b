package com.selnolio.zanzan.ui.main;

import com.selnolio.zanzan.data.FriendApply;

import java.util.List;

/**
 * Counts the parsed FriendApply entries into friendRequestCount. Each count callback sets only its own
 * field, so arrival order does not matter.
 */
class ListCountCallback implements com.android.volley.Response.Listener<String> {
    final MainActivity activity;

    ListCountCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onResponse(String jsonString) {
        int applyCount = 0;
        List<FriendApply> friendApplies = com.selnolio.zanzan.data.JsonParser.parseApplies(jsonString);
        // A null parse result counts as 0.
        if (friendApplies != null)
            applyCount = friendApplies.size();

        activity.friendRequestCount = applyCount;
        MainActivity.updateTotalBadge(activity, activity.friendRequestCount + activity.unreadNoticeCount + activity.unreadTalkCount);
    }
}
