/*
 * Volley error listener that ends a failed message load. It closes the dialog when asked to,
 * scrolls to the last row when the first page was requested, and ends the pull-to-refresh state so
 * the list can be pulled again.
 */
package com.selnolio.zanzan.ui.talk;

import com.selnolio.zanzan.ui.MessageDialog;

class LoadFinishedCallback implements com.android.volley.Response.ErrorListener {
    final boolean dismissDialog;
    final MessageDialog dialog;
    final long lastMessageId;
    final TalkMessageListActivity activity;

    LoadFinishedCallback(TalkMessageListActivity activity, boolean dismissDialog, MessageDialog dialog, long lastMessageId) {
        super();
        this.activity = activity;
        this.dismissDialog = dismissDialog;
        this.dialog = dialog;
        this.lastMessageId = lastMessageId;
    }

    @Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
        // The dialog is only touched when dismissDialog is true, so callers passing false never
        // have it dereferenced.
        if (dismissDialog) {
            dialog.dismiss();
        }
        // jump to the newest message when the first page was requested
        if (lastMessageId <= 0L) {
            activity.listView.setSelection(activity.adapter.getCount() - 1);
        }
        activity.pullToRefreshListView.onRefreshComplete();
    }
}
