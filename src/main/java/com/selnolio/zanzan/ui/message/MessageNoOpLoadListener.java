package com.selnolio.zanzan.ui.message;

import com.a.a.v;

class MessageNoOpLoadListener
  implements v<String>
{
  final MessageActivity activity;

  MessageNoOpLoadListener(MessageActivity activity)
  {
    this.activity = activity;
  }

  /**
   * The mark-read response is ignored on purpose.
   */
  public void a(String response)
  {
  }
}
