/*
 * Volley success listener for the talk list: it parses the body into Talk items, puts them into
 * the activity's adapter and then restores the screen the same way as TalkListErrorCallback.
 */
package com.selnolio.zanzan.ui.talk;

import android.view.View;

import com.selnolio.zanzan.data.JsonParser;
import com.selnolio.zanzan.data.Talk;

import java.util.List;

/**
 * Success handler for a page of conversations. A talk id of 0 replaces the list; a positive one
 * appends the next page.
 */
class TalkListLoadCallback implements com.android.volley.Response.Listener<String> {
    final TalkListActivity activity;
    final long tid;

    TalkListLoadCallback(TalkListActivity activity, long tid) {
        this.activity = activity;
        this.tid = tid;
    }

    @Override
    public void onResponse(String response) {
        List<Talk> list = JsonParser.parseTalks(response);
        // A list that fails to parse keeps the rows already shown.
        if (list != null) {
            if (this.tid > 0L) {
                this.activity.adapter.appendItems(list);
            } else {
                this.activity.adapter.setItems(list);
            }
            this.activity.adapter.notifyDataSetChanged();
        }
        // These three steps run whether or not parsing worked, so the wait dialog and the pull
        // indicator never stay on after an answer.
        this.activity.showWaitDialog(false);
        this.activity.pullToRefreshListView.setVisibility(View.VISIBLE);
        this.activity.pullToRefreshListView.onRefreshComplete();
    }
}
