/*
 * Success callback for mark-as-read requests; the response body is discarded and nothing is
 * updated.
 */
package com.selnolio.zanzan.ui.message;

import com.android.volley.Response;

class MessageNoOpLoadListener
  implements Response.Listener<String>
{
  final MessageActivity activity;

  MessageNoOpLoadListener(MessageActivity activity)
  {
    this.activity = activity;
  }

  public void onResponse(String response)
  {
  }
}
