/*
 * Holds the content items for the comment list and returns one CommentItemView per row, reusing a
 * recycled view when it is one. Unlike MessageAdapter it keeps no loaded flag. Callers call
 * notifyDataSetChanged after setItems or appendItems.
 */
package com.selnolio.zanzan.ui.mycontentlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selnolio.zanzan.data.ContentItem;

import java.util.ArrayList;
import java.util.List;

class CommentAdapter extends BaseAdapter
{
  final CommentListActivity activity;
  private List<ContentItem> items = new ArrayList();

  CommentAdapter(CommentListActivity activity)
  {
    this.activity = activity;
  }

  /**
   * The last row's id becomes the sinceId of the next page; an empty list gives -1, which stops
   * paging in CommentRefreshListener.
   */
  public long getLastItemId()
  {
    if ((this.items != null) && (this.items.size() > 0)) {
      return this.items.get(-1 + this.items.size()).id;
    }
    return -1L;
  }

  /**
   * Replaces the contents; a null list leaves it empty.
   */
  public void setItems(List<ContentItem> list)
  {
    this.items.clear();
    if (list != null) {
      this.items.addAll(list);
    }
  }

  /**
   * Adds the page at the end; a null page leaves the list unchanged.
   */
  public void appendItems(List<ContentItem> list)
  {
    if (list != null) {
      this.items.addAll(list);
    }
  }

  public int getCount()
  {
    if (this.items != null) {
      return this.items.size();
    }
    return 0;
  }

  public Object getItem(int position)
  {
    if (this.items != null) {
      return this.items.get(position);
    }
    return null;
  }

  /**
   * The row position, not the item's id.
   */
  public long getItemId(int position)
  {
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    CommentItemView itemView;
    // Only a recycled CommentItemView is reused.
    if ((convertView != null) && ((convertView instanceof CommentItemView))) {
      itemView = (CommentItemView)convertView;
    } else {
      itemView = new CommentItemView(this.activity, this.activity.context);
    }
    itemView.bind(this.items.get(position));
    return itemView;
  }
}
