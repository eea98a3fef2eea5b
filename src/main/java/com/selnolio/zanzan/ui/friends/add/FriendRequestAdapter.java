/*
 * Adapter holding the friend request rows and building a FriendRequestItemView for each. Pages
 * come in through setItems or appendItems, which do not notify, so callers must call
 * notifyDataSetChanged. removeByUid drops rows after a delete and notifies on its own. getLastId
 * gives the id of the last row for pull-up paging.
 */
package com.selnolio.zanzan.ui.friends.add;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selnolio.zanzan.data.FriendApply;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FriendRequestAdapter extends BaseAdapter {

    private List<FriendApply> items = new ArrayList<FriendApply>();
    private Context context;

    public FriendRequestAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns 0 for an empty list, which the pull-up handler takes as nothing to page from.
     */
    public long getLastId() {
        if (items != null && items.size() > 0) {
            return items.get(items.size() - 1).id;
        } else {
            return 0;
        }
    }

    public FriendApply getItemAt(int index) {
        if (items != null && items.size() > index && index >= 0) {
            return items.get(index);
        }
        return null;
    }

    /**
     * Removes every row whose uid matches, not only the first, and skips null entries. Using the
     * iterator's remove avoids ConcurrentModificationException while walking the list.
     */
    public void removeByUid(long hideUid) {
        if (items != null) {
            Iterator<FriendApply> iterator = items.iterator();
            if (iterator != null) {
                while (iterator.hasNext()) {
                    FriendApply request = iterator.next();
                    if (request != null && request.uid == hideUid) {
                        iterator.remove();
                    }
                }
            }
        }
        // Notifies even when nothing matched.
        notifyDataSetChanged();
    }

    public void setItems(List<FriendApply> items) {
        // Unlike the friends adapter, a null list keeps the current rows instead of clearing them.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    public void appendItems(List<FriendApply> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FriendRequestItemView view = null;
        // Reuses convertView only when it is already a request row.
        if (convertView != null && convertView instanceof FriendRequestItemView) {
            view = (FriendRequestItemView) convertView;
        } else {
            view = new FriendRequestItemView(context);
        }
        view.bind(items.get(position));
        return view;
    }
}
