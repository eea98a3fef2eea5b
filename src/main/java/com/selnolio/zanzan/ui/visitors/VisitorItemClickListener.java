package com.selnolio.zanzan.ui.visitors;

import android.view.View;
import android.widget.AdapterView;

import com.selnolio.zanzan.ui.friends.add.FriendRequestActivity;
import com.selnolio.zanzan.ui.personal.NewPersonalProfileActivity;

class VisitorItemClickListener
  implements AdapterView.OnItemClickListener
{
  final VisitorListActivity activity;

  VisitorItemClickListener(VisitorListActivity paramVisitorListActivity)
  {
    this.activity = paramVisitorListActivity;
  }

  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Rows built by VisitorAdapter are VisitorItemView and open that visitor's profile. Any other
    // row view falls through to FriendRequestActivity.
    if ((paramView instanceof VisitorItemView))
    {
      VisitorItemView localVisitorItemView = (VisitorItemView)paramView;
      NewPersonalProfileActivity.open(this.activity.context, localVisitorItemView.getUid(), 0);
      return;
    }
    FriendRequestActivity.start(this.activity.context);
  }
}
