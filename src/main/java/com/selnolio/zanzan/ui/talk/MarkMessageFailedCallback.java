/*
 * Volley error listener for a request about one message. On failure it sets the message's status
 * to 3, saves that to the local database when a helper exists, and refreshes the list so the row
 * redraws.
 */
package com.selnolio.zanzan.ui.talk;

import com.selnolio.zanzan.data.dbContent.LocalMessage;
import com.selnolio.zanzan.data.dbContent.ZZDatabaseHelper;

class MarkMessageFailedCallback implements com.android.volley.Response.ErrorListener {
    final LocalMessage message;
    final TalkMessageListActivity activity;

    MarkMessageFailedCallback(TalkMessageListActivity activity, LocalMessage message) {
        super();
        this.activity = activity;
        this.message = message;
    }

    @Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
        // The status is changed on the same object the adapter holds, so notifyDataSetChanged
        // shows it even when no helper is available to store it.
        message.setStatus(3);
        ZZDatabaseHelper databasehelper = ZZDatabaseHelper.getHelper(activity.context);
        if (databasehelper != null) {
            databasehelper.getLocalMessagesRuntimeDAO().update(message);
        }
        activity.adapter.notifyDataSetChanged();
    }
}
