/*
 * Opens a new screen when a row in the visitor list is tapped, choosing the screen by the type of
 * the tapped view.
 */
package com.selnolio.zanzan.ui.visitors;

import android.view.View;
import android.widget.AdapterView;

import com.selnolio.zanzan.ui.friends.add.FriendRequestActivity;
import com.selnolio.zanzan.ui.personal.NewPersonalProfileActivity;

class VisitorItemClickListener
  implements AdapterView.OnItemClickListener
{
  final VisitorListActivity activity;

  VisitorItemClickListener(VisitorListActivity activity)
  {
    this.activity = activity;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Rows made by VisitorAdapter open that visitor's profile; any other view type opens
    // FriendRequestActivity instead.
    if ((view instanceof VisitorItemView))
    {
      VisitorItemView itemView = (VisitorItemView)view;
      // getUid reads the summary stored by the row's last bind call.
      NewPersonalProfileActivity.open(this.activity.context, itemView.getUid(), 0);
      return;
    }
    FriendRequestActivity.start(this.activity.context);
  }
}
