/*
 * List adapter that keeps two lists, server messages and local messages, and shows them as one
 * sequence with the server list first; getItem maps a position into the right list. setMessages
 * and addOlderMessages do not notify, so their caller must call notifyDataSetChanged, as
 * TalkMessagesLoadCallback does, while the local-list methods notify on their own.
 */
package com.selnolio.zanzan.ui.talk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selnolio.zanzan.data.dbContent.LocalMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one talk, oldest first: those from the server, then the locally stored ones
 * that are still sending (status 2) or failed (status 3).
 */
class TalkMessageAdapter extends BaseAdapter {
    final TalkMessageListActivity activity;
    /**
     * Server messages, oldest first; its first and last entries give the paging ids.
     */
    private List<LocalMessage> messages = new ArrayList<LocalMessage>();
    /**
     * Local messages, always shown after every server message.
     */
    private List<LocalMessage> localMessages = new ArrayList<LocalMessage>();

    TalkMessageAdapter(TalkMessageListActivity activity) {
        this.activity = activity;
    }

    /**
     * Replaces the local messages with the stored ones of this talk.
     */
    public void updateMessages(List<LocalMessage> list) {
        this.localMessages.clear();
        this.localMessages.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces the server messages with the newest page.
     */
    public void setMessages(List<LocalMessage> list) {
        this.messages.clear();
        this.messages.addAll(list);
    }

    /**
     * Puts a page of older server messages before the ones shown.
     */
    public void addOlderMessages(List<LocalMessage> list) {
        // Inserting at index 0 keeps oldest-first order, provided the page itself is oldest first.
        this.messages.addAll(0, list);
    }

    public void addMessage(LocalMessage message) {
        this.localMessages.add(message);
        notifyDataSetChanged();
    }

    public void removeMessage(LocalMessage message) {
        // List.remove matches by equals, so only an entry equal to the given message is dropped; a
        // message not in the list changes nothing.
        this.localMessages.remove(message);
        notifyDataSetChanged();
    }

    /**
     * Id of the oldest server message shown, the cursor for the older page; 0 when there is none.
     */
    public long getFirstTalkMessageId() {
        return this.messages.size() > 0 ? this.messages.get(0).getTalkMessageId() : 0L;
    }

    /**
     * Id of the newest server message shown; 0 when there is none.
     */
    public long getLastRecordId() {
        return this.messages.size() > 0 ? this.messages.get(this.messages.size() - 1).getTalkMessageId() : 0L;
    }

    @Override
    public int getCount() {
        return this.messages.size() + this.localMessages.size();
    }

    @Override
    public Object getItem(int position) {
        if (position < this.messages.size()) {
            return this.messages.get(position);
        }
        // Positions past the server list index into the local list: with 5 server and 2 local
        // messages, position 6 returns local entry 1.
        return this.localMessages.get(position - this.messages.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TalkMessageItemView itemView;
        // Reuses a recycled row only when it is a TalkMessageItemView; bind then resets its state.
        if (convertView instanceof TalkMessageItemView) {
            itemView = (TalkMessageItemView) convertView;
        } else {
            itemView = new TalkMessageItemView(this.activity);
        }
        itemView.bind((LocalMessage) getItem(position));
        return itemView;
    }
}
