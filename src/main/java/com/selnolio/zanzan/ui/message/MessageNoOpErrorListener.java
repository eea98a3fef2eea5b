package com.selnolio.zanzan.ui.message;

import com.a.a.aa;
import com.a.a.u;

class MessageNoOpErrorListener
  implements u
{
  final MessageActivity activity;

  MessageNoOpErrorListener(MessageActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Mark-read errors are ignored. The item has already been removed locally.
   */
  public void a(aa error)
  {
  }
}
