/*
 * Volley success listener for a page of one talk's messages: it parses the body, passes the page
 * to the activity's adapter, dismisses the dialog given at construction when asked to, and ends
 * the pull-to-refresh state.
 */
package com.selnolio.zanzan.ui.talk;

import com.selnolio.zanzan.data.JsonParser;
import com.selnolio.zanzan.data.dbContent.LocalMessage;
import com.selnolio.zanzan.ui.MessageDialog;

import java.util.List;

/**
 * Success handler of a message-list load. A lastMessageId of 0 replaces the messages with the
 * newest page and scrolls to the last row; a positive one puts the older page before them. Ends
 * like LoadFinishedCallback.
 */
class TalkMessagesLoadCallback implements com.android.volley.Response.Listener<String> {
    final TalkMessageListActivity activity;
    final long lastMessageId;
    /**
     * When false, onResponse never touches the dialog field.
     */
    final boolean dismissDialog;
    final MessageDialog dialog;

    TalkMessagesLoadCallback(TalkMessageListActivity activity, long lastMessageId, boolean dismissDialog, MessageDialog dialog) {
        this.activity = activity;
        this.lastMessageId = lastMessageId;
        this.dismissDialog = dismissDialog;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        List<LocalMessage> list = JsonParser.parseMessages(response);
        // A page that fails to parse keeps the messages already shown.
        if (list != null) {
            if (this.lastMessageId > 0L) {
                this.activity.adapter.addOlderMessages(list);
            } else {
                this.activity.adapter.setMessages(list);
            }
            this.activity.adapter.notifyDataSetChanged();
        }
        if (this.dismissDialog) {
            this.dialog.dismiss();
        }
        if (this.lastMessageId <= 0L) {
            // Runs even when parsing failed, scrolling to the last row after a newest-page load;
            // with 20 rows it selects position 19. Older pages leave the scroll position alone.
            this.activity.listView.setSelection(this.activity.adapter.getCount() - 1);
        }
        this.activity.pullToRefreshListView.onRefreshComplete();
    }
}
