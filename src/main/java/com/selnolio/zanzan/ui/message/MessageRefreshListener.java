/*
 * Turns pull gestures on the message list into loads of 20 items: pulling down reloads from the
 * start, and pulling up asks for the items after the last loaded id.
 */
package com.selnolio.zanzan.ui.message;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MessageRefreshListener
  implements PullToRefreshBase.OnRefreshListener2<ListView>
{
  final MessageActivity activity;

  MessageRefreshListener(MessageActivity activity)
  {
    this.activity = activity;
  }

  public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase)
  {
    this.activity.loadMessages(0L, 20);
  }

  public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase)
  {
    // On an empty list getLastItemId gives -1, so no request is sent and the refresh is ended here
    // instead, otherwise the spinner would keep running.
    if (this.activity.adapter.getLastItemId() > 0L) {
      this.activity.loadMessages(this.activity.adapter.getLastItemId(), 20);
      return;
    }
    this.activity.pullToRefreshList.onRefreshComplete();
  }
}
