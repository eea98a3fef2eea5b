package com.selnolio.zanzan.ui.visitors;

import com.a.a.aa;
import com.a.a.u;

class VisitorErrorListener
  implements u
{
  final VisitorListActivity activity;

  VisitorErrorListener(VisitorListActivity paramVisitorListActivity)
  {
    this.activity = paramVisitorListActivity;
  }

  /**
   * On failure the current items stay. Only the dialog and list visibility are restored.
   */
  public void a(aa error)
  {
    this.activity.showWaitDialog(false);
    this.activity.refreshView.setVisibility(0);
    this.activity.refreshView.h();
  }
}
