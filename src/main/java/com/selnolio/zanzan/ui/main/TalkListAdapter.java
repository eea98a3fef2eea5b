/*
 * Holds the talk list shown by FeedListFragment and builds a TalkListItemView for each entry.
 * TalkLoadListener fills it with setItems or appendItems and then calls notifyDataSetChanged; the
 * adapter does not notify on its own.
 */
package com.selnolio.zanzan.ui.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selnolio.zanzan.data.Talk;
import com.selnolio.zanzan.ui.talk.TalkListItemView;

import java.util.ArrayList;
import java.util.List;

public class TalkListAdapter extends BaseAdapter {
    final FeedListFragment owner;
    private List<Talk> items = new ArrayList();
    private Activity activity;
    public TalkListAdapter(FeedListFragment fragment,
                           Activity activity) {
        owner = fragment;
        this.activity = activity;
    }

    /**
     * Returns the id of the last talk, or -1 when there are none.
     */
    public long getLastItemId() {
        if ((this.items != null) && (this.items.size() > 0)) {
            return this.items.get(-1 + this.items.size()).id;
        }
        return -1L;
    }

    /**
     * Out-of-range positions give null, for example position 3 of a 3-item list, or any negative
     * position.
     */
    public Talk getItemAt(int position) {
        if ((this.items != null) && (this.items.size() > position)
                && (position >= 0)) {
            return this.items.get(position);
        }
        return null;
    }

    /**
     * Copies the given list into the adapter's own list after clearing it; a null list leaves it
     * empty.
     */
    public void setItems(List<Talk> list) {
        this.items.clear();
        if (list != null) {
            this.items.addAll(list);
        }
    }

    public void appendItems(List<Talk> list) {
        if (list != null) {
            this.items.addAll(list);
        }
    }

    @Override
    public int getCount() {
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }


    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }


    /**
     * The row id is the position itself, not the talk's id field.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        TalkListItemView itemView;
        // A recycled view is reused only if it is a TalkListItemView; any other view gets a new
        // row.
        if ((convertView == null) || (!(convertView instanceof TalkListItemView))) {
            itemView = new TalkListItemView(this.activity);
        } else {
            itemView = (TalkListItemView) convertView;
        }
        itemView.bind(this.items.get(position));
        return itemView;
    }
}
