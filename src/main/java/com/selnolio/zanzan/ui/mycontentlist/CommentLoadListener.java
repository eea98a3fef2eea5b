/*
 * Handles a successful comment-list response by parsing the content items and replacing or
 * appending them according to the request's sinceId. It then redraws, closes the wait dialog,
 * shows the list and ends the refresh animation.
 */
package com.selnolio.zanzan.ui.mycontentlist;

import android.view.View;
import com.android.volley.Response;
import com.selnolio.zanzan.data.ContentItem;
import com.selnolio.zanzan.data.JsonParser;

import java.util.List;

class CommentLoadListener
  implements Response.Listener<String>
{
  final CommentListActivity activity;
  final long sinceId;

  CommentLoadListener(CommentListActivity activity, long sinceId)
  {
    this.activity = activity;
    this.sinceId = sinceId;
  }

  public void onResponse(String response)
  {
    List<ContentItem> list = JsonParser.parseOptions(response);
    // Example: a pull-up with last id 300 sends sinceId 300 and appends; the first load and
    // pull-down send 0 and replace.
    if (this.sinceId > 0L) {
      this.activity.adapter.appendItems(list);
    } else {
      this.activity.adapter.setItems(list);
    }
    this.activity.adapter.notifyDataSetChanged();
    this.activity.showWaitDialog(false);
    this.activity.pullToRefreshList.setVisibility(View.VISIBLE);
    this.activity.pullToRefreshList.onRefreshComplete();
  }
}
