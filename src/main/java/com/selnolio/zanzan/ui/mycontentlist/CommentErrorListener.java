package com.selnolio.zanzan.ui.mycontentlist;

import com.a.a.aa;
import com.a.a.u;

class CommentErrorListener
  implements u
{
  final CommentListActivity activity;

  CommentErrorListener(CommentListActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Items are kept as they were. Only the loading state is cleared.
   */
  public void a(aa error)
  {
    this.activity.pullToRefreshList.h();
    this.activity.showWaitDialog(false);
    this.activity.pullToRefreshList.setVisibility(0);
  }
}
