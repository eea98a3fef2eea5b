/*
 * Success handler for MainFeedFragment.loadQuestions: hides the profile header and shows the grid,
 * parses the JSON into FeedItem rows, merges them into questionAdapter, then ends the refresh
 * spinner and toggles feedEmptyView from the new count.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.data.FeedItem;
import com.selnolio.zanzan.data.JsonParser;

import java.util.List;

class QuestionsCallback implements com.android.volley.Response.Listener<String> {
    final MainFeedFragment fragment;
    final long lastId;

    QuestionsCallback(MainFeedFragment fragment, long lastId) {
        this.fragment = fragment;
        this.lastId = lastId;
    }

    @Override
    public void onResponse(String json) {
        fragment.setHeaderVisible(false);
        fragment.gridView.setVisibility(View.VISIBLE);
        List<FeedItem> list = JsonParser.parseProducts(json);
        // lastId is the request's before value: 0 replaces the list with a first page, and a
        // positive id appends the next page.
        if (lastId > 0) {
            fragment.questionAdapter.addItems(list);
        } else {
            fragment.questionAdapter.replaceItems(list);
        }
        fragment.questionAdapter.notifyDataSetChanged();
        fragment.gridView.onRefreshComplete();
        if (fragment.questionAdapter.getCount() == 0) {
            fragment.feedEmptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.feedEmptyView.setVisibility(View.GONE);
        }
    }
}
