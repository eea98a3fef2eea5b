/*
 * Handles a successful talk list request: the talks are parsed, sorted newest first by
 * TimeDescComparator and put into FeedListFragment's talk adapter, after which loading ends.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.data.JsonParser;

import java.util.Collections;
import java.util.List;

class TalkLoadListener implements com.android.volley.Response.Listener<String> {
    final FeedListFragment owner;
    final long offset;

    TalkLoadListener(FeedListFragment fragment, long offset) {
        owner = fragment;
        this.offset = offset;
    }

    @Override
    public void onResponse(String response) {
        List list = JsonParser.parseTalks(response);
        if (list != null) {
            Collections.sort(list, new TimeDescComparator(owner));
            // An empty or null result leaves the adapter untouched, even on a fresh load;
            // otherwise a positive offset appends a page and offset 0 replaces all items.
            if (list.size() > 0) {
                if (offset > 0L) {
                    owner.talkAdapter.appendItems(list);
                } else {
                    owner.talkAdapter.setItems(list);
                }
                owner.talkAdapter.notifyDataSetChanged();
            }
        }
        owner.setLoading(false);
        owner.refreshList.setVisibility(View.VISIBLE);
        owner.refreshList.onRefreshComplete();
    }
}
