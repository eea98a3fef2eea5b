/*
 * Turns pull gestures on the comment list into loads of 40 items: pulling down reloads from the
 * start, and pulling up asks for the page after the last loaded id.
 */
package com.selnolio.zanzan.ui.mycontentlist;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CommentRefreshListener
  implements PullToRefreshBase.OnRefreshListener2<ListView>
{
  final CommentListActivity activity;

  CommentRefreshListener(CommentListActivity activity)
  {
    this.activity = activity;
  }

  public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase)
  {
    this.activity.loadComments(0L, 40);
  }

  public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase)
  {
    // An empty list gives -1, so no request is made and the refresh is ended here to stop the
    // spinner.
    if (this.activity.adapter.getLastItemId() > 0L) {
      this.activity.loadComments(this.activity.adapter.getLastItemId(), 40);
      return;
    }
    this.activity.pullToRefreshList.onRefreshComplete();
  }
}
