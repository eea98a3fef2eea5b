package com.selnolio.zanzan.ui.talk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selnolio.zanzan.data.Talk;

import java.util.ArrayList;
import java.util.List;

/**
 * Backs the conversation list of TalkListActivity. setItems replaces the rows and appendItems
 * extends them.
 */
class TalkListAdapter extends BaseAdapter {
    final TalkListActivity owner;
    private final Activity activity;
    private List<Talk> items = new ArrayList<Talk>();

    TalkListAdapter(TalkListActivity owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    /**
     * Talk id of the last row, or -1 when the list is empty.
     */
    public long getLastItemId() {
        if (this.items.size() > 0) {
            return this.items.get(this.items.size() - 1).talkId;
        }
        return -1L;
    }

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
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        if (position >= 0 && position < this.items.size()) {
            return this.items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TalkListItemView itemView;
        // Only TalkListItemView rows are reused; bind resets every field of the row.
        if (convertView instanceof TalkListItemView) {
            itemView = (TalkListItemView) convertView;
        } else {
            itemView = new TalkListItemView(this.activity);
        }
        itemView.bind(this.items.get(position));
        return itemView;
    }
}
