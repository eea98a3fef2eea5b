/*
 * Backs the likes list with VoteItemView rows over a list of FeedItem objects that the adapter
 * owns. Unlike the other adapters here, its list methods notify the list themselves. replaceItems
 * always notifies, even when it clears the list to empty, while addItems notifies only when it
 * actually added items.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selnolio.zanzan.data.FeedItem;

import java.util.ArrayList;
import java.util.List;

public class VoteListAdapter extends BaseAdapter {
    final LikesFragment owner;
    private ArrayList<FeedItem> items = new ArrayList<FeedItem>();

    public VoteListAdapter(LikesFragment owner) {
        this.owner = owner;
    }

    /**
     * Gives -1 for an empty list, so a caller can check for a positive id before using it as a
     * paging cursor.
     */
    public long getLastItemId() {
        return items != null && items.size() > 0 ? items.get(items.size() - 1).id : -1;
    }

    public void replaceItems(List<FeedItem> list) {
        items.clear();
        if (list != null && list.size() > 0) {
            items.addAll(list);
        }

        notifyDataSetChanged();
    }

    public void addItems(List<FeedItem> list) {
        if (list != null && list.size() > 0) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range position returns null instead of throwing.
        if (position < 0 || position >= items.size()) {
            return null;
        }

        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VoteItemView itemView;
        if (convertView != null && (convertView instanceof VoteItemView)) {
            itemView = (VoteItemView) convertView;
        } else {
            itemView = new VoteItemView(owner.activity);
        }

        itemView.bindItem(items.get(position));

        return itemView;
    }
}
