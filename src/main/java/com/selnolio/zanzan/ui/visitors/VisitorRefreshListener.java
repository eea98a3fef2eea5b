package com.selnolio.zanzan.ui.visitors;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * A pull from the start fetches the whole list again; a pull from the end does nothing.
 */
class VisitorRefreshListener
  implements PullToRefreshBase.OnRefreshListener2<ListView>
{
  final VisitorListActivity activity;

  VisitorRefreshListener(VisitorListActivity activity)
  {
    this.activity = activity;
  }

  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
  {
    this.activity.fetchVisitors();
  }

  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
  {
  }
}
