/*
 * Handles a failed visitor request by undoing the loading state that onResume set up. The adapter
 * keeps whatever items it already had.
 */
package com.selnolio.zanzan.ui.visitors;

import android.view.View;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class VisitorErrorListener
  implements Response.ErrorListener
{
  final VisitorListActivity activity;

  VisitorErrorListener(VisitorListActivity activity)
  {
    this.activity = activity;
  }

  public void onErrorResponse(VolleyError error)
  {
    this.activity.showWaitDialog(false);
    this.activity.refreshView.setVisibility(View.VISIBLE);
    // This also stops the pull-to-refresh animation when the request came from a pull-down.
    this.activity.refreshView.onRefreshComplete();
  }
}
