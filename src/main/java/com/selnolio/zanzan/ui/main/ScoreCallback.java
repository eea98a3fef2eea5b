/*
 * Handles a notice response: the parsed count replaces unreadNoticeCount, and the badge is redrawn
 * from the three counts held on the activity.
 */
package com.selnolio.zanzan.ui.main;

import com.selnolio.zanzan.data.JsonParser;
import com.selnolio.zanzan.data.ListSummary;

/**
 * Stores summary.count in unreadNoticeCount, or 0 when the summary cannot be parsed.
 */
class ScoreCallback implements com.android.volley.Response.Listener<String> {
    final MainActivity activity;

    ScoreCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onResponse(String jsonString) {
        ListSummary summary = JsonParser.parseSummary(jsonString);
        if (summary != null)
            activity.unreadNoticeCount = summary.count;
        else
            activity.unreadNoticeCount = 0;
        // Example: 2 friend requests, 5 notices and 1 talk give a badge of 8; the other two counts
        // keep whatever their own callbacks last stored.
        MainActivity.updateTotalBadge(activity, activity.friendRequestCount + activity.unreadNoticeCount + activity.unreadTalkCount);
    }
}
