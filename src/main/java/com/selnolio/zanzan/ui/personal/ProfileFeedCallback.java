/*
 * Handles a page of feed items for the profile activity. It closes the wait dialog and shows the
 * grid, then either replaces or extends the feed adapter's items, depending on the lastId given at
 * construction. Finally it ends the pull-to-refresh and toggles the empty hint.
 */
package com.selnolio.zanzan.ui.personal;

import android.view.View;

import com.selnolio.zanzan.data.FeedItem;
import com.selnolio.zanzan.data.JsonParser;

import java.util.List;

class ProfileFeedCallback implements com.android.volley.Response.Listener<String> {
    final NewPersonalProfileActivity activity;
    final long lastId;

    ProfileFeedCallback(NewPersonalProfileActivity activity, long lastId) {
        this.activity = activity;
        this.lastId = lastId;
    }

    @Override
    public void onResponse(String response) {
        activity.showWaitDialog(false);
        activity.refreshGrid.setVisibility(View.VISIBLE);

        List<FeedItem> items = JsonParser.parseProducts(response);
        // A positive lastId appends to the current items; zero or negative replaces them.
        if (lastId > 0) {
            activity.feedAdapter.addItems(items);
        } else {
            activity.feedAdapter.setItems(items);
        }

        activity.feedAdapter.notifyDataSetChanged();
        activity.refreshGrid.onRefreshComplete();

        // The hint follows the adapter's total count after the merge, not the size of this page
        // alone.
        if (activity.feedAdapter.getCount() == 0) {
            activity.emptyHint.setVisibility(View.VISIBLE);
        } else {
            activity.emptyHint.setVisibility(View.GONE);
        }
    }
}
