/*
 * When a comment-list request fails, stops the refresh animation, closes the wait dialog and shows
 * the list, keeping whatever items the adapter already holds.
 */
package com.selnolio.zanzan.ui.mycontentlist;

import android.view.View;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class CommentErrorListener
  implements Response.ErrorListener
{
  final CommentListActivity activity;

  CommentErrorListener(CommentListActivity activity)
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
