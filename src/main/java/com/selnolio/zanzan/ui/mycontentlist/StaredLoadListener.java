/*
 * Handles a successful starred-list page: the body is parsed into ContentItems, which extend the
 * adapter when the request carried a positive cursor and replace its rows otherwise. The adapter
 * is notified before the loading state is cleared and the refresh indicator stopped.
 */
package com.selnolio.zanzan.ui.mycontentlist;

import android.view.View;

import com.android.volley.Response;
import com.selnolio.zanzan.data.ContentItem;
import com.selnolio.zanzan.data.JsonParser;

import java.util.List;

class StaredLoadListener implements Response.Listener<String> {
    final StaredActivity activity;

    final long lastItemId;

    StaredLoadListener(StaredActivity activity, long lastItemId) {
        this.activity = activity;
        this.lastItemId = lastItemId;
    }

    @Override
    public void onResponse(String result) {
        List<ContentItem> contents = JsonParser.parseOptions(result);
        if (lastItemId > 0) {
            activity.adapter.appendItems(contents);
        } else {
            activity.adapter.replaceItems(contents);
        }
        activity.adapter.notifyDataSetChanged();
        activity.showLoading(false);

        activity.pullToRefreshList.setVisibility(View.VISIBLE);
        activity.pullToRefreshList.onRefreshComplete();
    }
}
