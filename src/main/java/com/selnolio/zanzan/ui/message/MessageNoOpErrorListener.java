/*
 * Error callback for mark-as-read requests; a failure is ignored and nothing on screen changes.
 */
package com.selnolio.zanzan.ui.message;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class MessageNoOpErrorListener
  implements Response.ErrorListener
{
  final MessageActivity activity;

  MessageNoOpErrorListener(MessageActivity activity)
  {
    this.activity = activity;
  }

  public void onErrorResponse(VolleyError error)
  {
  }
}
