package com.selnolio.zanzan.ui.visitors;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class VisitorErrorListener
  implements Response.ErrorListener
{
  final VisitorListActivity activity;

  VisitorErrorListener(VisitorListActivity paramVisitorListActivity)
  {
    this.activity = paramVisitorListActivity;
  }

  /**
   * On failure the current items stay. Only the dialog and list visibility are restored.
   */
  public void onErrorResponse(VolleyError error)
  {
    this.activity.showWaitDialog(false);
    this.activity.refreshView.setVisibility(0);
    this.activity.refreshView.onRefreshComplete();
  }
}
