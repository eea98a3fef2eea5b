/*
 * Handles a successful nearby request by parsing the response into feed items, putting them into
 * NearbyFragment's adapter and then ending the loading state.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.data.FeedItem;
import com.selnolio.zanzan.data.JsonParser;

import java.util.List;

class NearbyLoadListener implements
        com.android.volley.Response.Listener<String> {

    final NearbyFragment owner;
    final long offset;
    NearbyLoadListener(NearbyFragment fragment,long offset) {
        this.owner = fragment;
        this.offset = offset;
    }
    @Override
    public void onResponse(String response) {
        List<FeedItem> list = JsonParser.parseProducts(response);
        if (list != null) {
            // A positive offset is a pull-up page, so its items are appended; offset 0 is a fresh
            // load and replaces them. A null parse result leaves the items as they were.
            if (offset > 0L) {
                owner.adapter.addItems(list);
            } else {
                owner.adapter.setItems(list);
            }
        }
        owner.setLoading(false);
        owner.refreshList.setVisibility(View.VISIBLE);
        owner.refreshList.onRefreshComplete();
    }
}
