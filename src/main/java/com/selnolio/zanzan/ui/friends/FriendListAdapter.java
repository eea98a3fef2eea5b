/*
 * Adapter that holds the friends list rows and builds a FriendItemView for each. Rows are filled
 * by setItems for a fresh page or appendItems for a later one. Neither of these notifies, so
 * callers must call notifyDataSetChanged afterwards. getLastId gives the id of the last row, which
 * the load-more path sends as the start of the next page.
 */
package com.selnolio.zanzan.ui.friends;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selnolio.zanzan.data.Friend;

import java.util.ArrayList;
import java.util.List;

public class FriendListAdapter extends BaseAdapter {

    private List<Friend> items = new ArrayList<Friend>();
    private Context context;

    public FriendListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns 0 when the list is empty, which the load-more path treats as nothing to page from.
     */
    public long getLastId() {
        if (items != null && items.size() > 0) {
            return items.get(items.size() - 1).id;
        } else {
            return 0;
        }
    }

    public Friend getItemAt(int index) {
        // An index that is negative or past the end returns null instead of throwing.
        if (items != null && items.size() > index && index >= 0) {
            return items.get(index);
        }
        return null;
    }

    public void setItems(List<Friend> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void appendItems(List<Friend> items) {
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
        // The row position stands in as the id, so ids shift whenever rows are replaced or added
        // before a position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FriendItemView view = null;
        // Reuses convertView only when it is already a FriendItemView; otherwise a new row is
        // created.
        if (convertView != null && convertView instanceof FriendItemView) {
            view = (FriendItemView) convertView;
        } else {
            view = new FriendItemView(context);
        }
        view.bind(items.get(position));
        return view;
    }
}
