/*
 * Volley success listener for deleting one message. When the server answers, it removes the
 * message from the adapter, reloads the first page of up to 50 messages for the talk, and deletes
 * the stored local copy.
 */
package com.selnolio.zanzan.ui.talk;

import com.selnolio.zanzan.data.dbContent.LocalMessage;
import com.selnolio.zanzan.data.dbContent.ZZDatabaseHelper;

class DeleteMessageCallback implements com.android.volley.Response.Listener<String> {
    final LocalMessage message;
    final TalkMessageListActivity activity;

    DeleteMessageCallback(TalkMessageListActivity activity, LocalMessage message) {
        super();
        this.activity = activity;
        this.message = message;
    }

    @Override
	public void onResponse(String s) {
        activity.adapter.removeMessage(message);
        activity.loadMessages(activity.talkId, 0L, 50, false);
        ZZDatabaseHelper databasehelper = ZZDatabaseHelper.getHelper(activity.context);
        // A null helper skips only the database delete, so the row leaves the screen but stays
        // stored.
        if (databasehelper != null) {
            databasehelper.getLocalMessagesRuntimeDAO().delete(message);
        }
    }
}
