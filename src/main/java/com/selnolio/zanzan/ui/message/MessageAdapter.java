/*
 * Holds the notification list behind the message screen and returns one MessageItemView per row,
 * reusing a recycled view when it is one. hasLoaded becomes true on the first setItems or
 * appendItems call and is never reset, which lets MessageActivity.onResume tell an empty loaded
 * list from one not loaded yet. Callers change the list and then call notifyDataSetChanged
 * themselves.
 */
package com.selnolio.zanzan.ui.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selnolio.zanzan.data.NotificationItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class MessageAdapter extends BaseAdapter {
    final MessageActivity activity;
    private boolean hasLoaded = false;
    private List<NotificationItem> items = new ArrayList();

    MessageAdapter(MessageActivity activity) {
        this.activity = activity;
    }

    /**
     * Removes every item with a matching questionId, not just the first; going through the
     * iterator lets removal happen mid-loop without a ConcurrentModificationException.
     */
    public void removeByTargetId(long id) {
        for (Iterator<NotificationItem> iterator = this.items.iterator(); iterator.hasNext();) {
            NotificationItem temp = iterator.next();
            if (temp.questionId == id) {
                iterator.remove();
            }
        }
    }

    public void removeItem(NotificationItem item) {
        // Removes the first element equal to item; nothing happens if it is absent.
        this.items.remove(item);
    }

    /**
     * Replaces the contents; a null list leaves the adapter empty but still marks it loaded.
     */
    public void setItems(List<NotificationItem> list) {
        this.hasLoaded = true;
        this.items.clear();
        if (list != null) {
            this.items.addAll(list);
        }
    }

    public boolean isLoaded() {
        return this.hasLoaded;
    }

    /**
     * The last row's id becomes the sinceId of the next page; an empty list gives -1, which
     * MessageRefreshListener reads as nothing to page from.
     */
    public long getLastItemId() {
        if ((this.items != null) && (this.items.size() > 0)) {
            return (this.items.get(-1 + this.items.size())).id;
        }
        return -1L;
    }

    public void appendItems(List<NotificationItem> list) {
        this.hasLoaded = true;
        if (list != null) {
            this.items.addAll(list);
        }
    }

    public int getCount() {
        if (this.items != null) {
            return this.items.size();
        }
        return 0;
    }

    public Object getItem(int position) {
        if (this.items != null) {
            return this.items.get(position);
        }
        return null;
    }

    /**
     * The row position, not the notification's own id.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        MessageItemView itemView;
        // Only a recycled MessageItemView is reused; anything else gets a fresh row.
        if ((convertView != null) && ((convertView instanceof MessageItemView))) {
            itemView = (MessageItemView)convertView;
        } else {
            itemView = new MessageItemView(this.activity, this.activity.context);
        }
        itemView.bind(this.items.get(position));
        return itemView;
    }
}
