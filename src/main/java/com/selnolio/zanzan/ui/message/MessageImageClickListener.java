/*
 * When a row's avatar is tapped, opens the gallery on a one-element list holding the
 * notification's avatar URL, starting at index 0. The URL goes in unchanged, without the query
 * suffix MessageItemView appends for the thumbnail.
 */
package com.selnolio.zanzan.ui.message;

import android.view.View;

import com.selnolio.zanzan.data.NotificationItem;
import com.selnolio.zanzan.ui.activity.GalleryActivity;

import java.util.ArrayList;

class MessageImageClickListener
  implements android.view.View.OnClickListener
{
  final MessageItemView itemView;
  final NotificationItem item;

  MessageImageClickListener(MessageItemView itemView, NotificationItem item)
  {
    this.itemView = itemView;
    this.item = item;
  }

  public void onClick(View view)
  {
    ArrayList<String> urls = new ArrayList<>();
    urls.add(this.item.avatarUrl);
    GalleryActivity.start(this.itemView.activity.context, urls, 0);
  }
}
