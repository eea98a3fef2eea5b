package com.selnolio.zanzan.ui.message;

import com.a.a.aa;
import com.a.a.u;

class MessageErrorListener
  implements u
{
  final MessageActivity activity;

  MessageErrorListener(MessageActivity activity)
  {
    this.activity = activity;
  }

  /**
   * The adapter is left untouched, so existing items and the loaded flag are kept.
   */
  public void a(aa error)
  {
    this.activity.pullToRefreshList.h();
    this.activity.showWaitDialog(false);
    this.activity.pullToRefreshList.setVisibility(0);
  }
}
