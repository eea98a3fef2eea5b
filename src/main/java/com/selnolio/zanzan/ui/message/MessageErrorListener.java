/*
 * When a message-list request fails, ends the refresh animation, dismisses the wait dialog and
 * shows the list, leaving the adapter's existing items as they were.
 */
package com.selnolio.zanzan.ui.message;

import android.view.View;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class MessageErrorListener
  implements Response.ErrorListener
{
  final MessageActivity activity;

  MessageErrorListener(MessageActivity activity)
  {
    this.activity = activity;
  }

  public void onErrorResponse(VolleyError error)
  {
    this.activity.pullToRefreshList.onRefreshComplete();
    this.activity.showWaitDialog(false);
    this.activity.pullToRefreshList.setVisibility(View.VISIBLE);
  }
}
