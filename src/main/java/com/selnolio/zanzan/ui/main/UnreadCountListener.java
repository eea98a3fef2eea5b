/*
 * Counts pending friend applications in a response and shows either FeedListFragment's mine row or
 * its count badge.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.data.FriendApply;
import com.selnolio.zanzan.data.JsonParser;

import java.util.List;

class UnreadCountListener implements com.android.volley.Response.Listener<String> {
    final FeedListFragment owner;

    UnreadCountListener(FeedListFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onResponse(String response) {
        int unread;
        List<FriendApply> list = JsonParser.parseApplies(response);
        // A null parse counts as 0. With 0, the row shows and the badge hides; with, say, 3
        // applications, the row hides and the badge shows 3.
        if (list != null) {
            unread = list.size();
        } else {
            unread = 0;
        }
        if (unread == 0) {
            owner.headerMineRow.setVisibility(View.VISIBLE);
            owner.mineCountBadge.setVisibility(View.GONE);
        } else {
            owner.headerMineRow.setVisibility(View.GONE);
            owner.mineCountBadge.setVisibility(View.VISIBLE);
            owner.mineCountBadge.setNumber(unread);
        }
    }
}
