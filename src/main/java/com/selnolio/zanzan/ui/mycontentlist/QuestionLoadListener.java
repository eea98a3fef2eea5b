/*
 * Handles a successful page response for the question list. It parses the body into FeedItems and,
 * depending on the cursor it was created with, appends them to or replaces the adapter's rows
 * before ending the refresh.
 */
package com.selnolio.zanzan.ui.mycontentlist;

import android.view.View;

import com.android.volley.Response;
import com.selnolio.zanzan.data.FeedItem;
import com.selnolio.zanzan.data.JsonParser;

import java.util.List;

class QuestionLoadListener implements Response.Listener<String> {
    final QuestionListActivity activity;

    final long lastItemId;

    QuestionLoadListener(QuestionListActivity activity, long lastItemId) {
        this.activity = activity;
        this.lastItemId = lastItemId;
    }

    @Override
    public void onResponse(String result) {
        activity.showLoading(false);
        activity.pullToRefreshList.setVisibility(View.VISIBLE);
        List<FeedItem> products = JsonParser.parseProducts(result);
        // A cursor of 0 or less marks a first-page load from pull-down, so its result replaces the
        // rows instead of extending them.
        if (lastItemId > 0) {
            activity.adapter.appendItems(products);
        } else {
            activity.adapter.replaceItems(products);
        }
        activity.adapter.notifyDataSetChanged();
        activity.pullToRefreshList.onRefreshComplete();
    }
}
