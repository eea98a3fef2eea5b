/*
 * Success handler for a page of answers requested by MainFeedFragment.loadAnswers: parses the JSON
 * into ContentItem rows, merges them into answerAdapter, then hides the profile header, shows the
 * grid, ends the refresh spinner and sets the empty view from the resulting count.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.data.ContentItem;
import com.selnolio.zanzan.data.JsonParser;

import java.util.List;

class AnswersCallback implements com.android.volley.Response.Listener<String> {
    final MainFeedFragment fragment;
    final long lastId;

    AnswersCallback(MainFeedFragment fragment, long lastId) {
        this.fragment = fragment;
        this.lastId = lastId;
    }

    @Override
    public void onResponse(String json) {
        List<ContentItem> list = JsonParser.parseOptions(json);
        // lastId is the request's before value, and 0 marks a first page; e.g. a pull-up sent with
        // 57 appends, while a tab switch or pull-down replaces the list.
        if (lastId > 0) {
            fragment.answerAdapter.addItems(list);
        } else {
            fragment.answerAdapter.replaceItems(list);
        }
        fragment.answerAdapter.notifyDataSetChanged();
        fragment.setHeaderVisible(false);
        fragment.gridView.setVisibility(View.VISIBLE);
        fragment.gridView.onRefreshComplete();
        if (fragment.answerAdapter.getCount() == 0) {
            fragment.answerEmptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.answerEmptyView.setVisibility(View.GONE);
        }
    }
}
