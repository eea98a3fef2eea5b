/*
 * Handles a successful message-list response: parses the notifications and either replaces or
 * appends them depending on the sinceId the request was made with. It then redraws and does the
 * same cleanup as the error path, ending the refresh, closing the dialog and showing the list.
 */
package com.selnolio.zanzan.ui.message;

import android.view.View;
import com.android.volley.Response;
import com.selnolio.zanzan.data.JsonParser;
import com.selnolio.zanzan.data.NotificationItem;

import java.util.List;

class MessageLoadListener
  implements Response.Listener<String>
{
  final MessageActivity activity;
  final long sinceId;

  MessageLoadListener(MessageActivity activity, long sinceId)
  {
    this.activity = activity;
    this.sinceId = sinceId;
  }

  public void onResponse(String response)
  {
    List<NotificationItem> list = JsonParser.parseNotifications(response);
    // Example: a pull-up with last id 512 sends sinceId 512, so that page is appended; the first
    // load and pull-down send 0 and replace.
    if (this.sinceId > 0L) {
      this.activity.adapter.appendItems(list);
    } else {
      this.activity.adapter.setItems(list);
    }
    this.activity.adapter.notifyDataSetChanged();
    this.activity.pullToRefreshList.onRefreshComplete();
    this.activity.showWaitDialog(false);
    this.activity.pullToRefreshList.setVisibility(View.VISIBLE);
  }
}
