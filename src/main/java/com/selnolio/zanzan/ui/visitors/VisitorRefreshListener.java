package com.selnolio.zanzan.ui.visitors;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.k;
import com.handmark.pulltorefresh.library.t;

/**
 * Callback a fetches the whole list again; callback b does nothing.
 */
class VisitorRefreshListener
  implements t<ListView>
{
  final VisitorListActivity activity;

  VisitorRefreshListener(VisitorListActivity paramVisitorListActivity)
  {
    this.activity = paramVisitorListActivity;
  }

  public void a(k<ListView> paramk)
  {
    this.activity.fetchVisitors();
  }

  public void b(k<ListView> paramk)
  {
  }
}
