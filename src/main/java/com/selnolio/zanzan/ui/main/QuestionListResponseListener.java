/*
 * Parses the question list response and either appends the items to the adapter or replaces its
 * items, depending on the offset the request was made with.
 */
package com.selnolio.zanzan.ui.main;

import com.android.volley.Response;
import com.selnolio.zanzan.data.FeedItem;
import com.selnolio.zanzan.data.JsonParser;

import java.util.List;

/**
 * Response listener for loading the question list
 */
class QuestionListResponseListener implements Response.Listener<String> {
    final LikesFragment owner;
    final long requestedOffset;

    QuestionListResponseListener(LikesFragment owner, long requestedOffset) {
        this.owner = owner;
        this.requestedOffset = requestedOffset;
    }

    @Override
    public void onResponse(String response) {
        List<FeedItem> list = JsonParser.parseProducts(response);

        if (list != null) {
            // A positive offset means a following page, so the items are appended; 0 means a fresh
            // load that replaces them. A null parse result changes no items, but progress and
            // refresh still end.
            if (requestedOffset > 0) {
                owner.adapter.addItems(list);
            } else {
                owner.adapter.replaceItems(list);
            }
        }

        owner.showProgress(false);
        owner.refreshLayout.onRefreshComplete();
    }
}
