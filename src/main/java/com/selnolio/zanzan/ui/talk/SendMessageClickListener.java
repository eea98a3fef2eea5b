/*
 * Sends the trimmed text of the input field as a new chat message. It clears the field, builds a
 * LocalMessage from the text, talk, the adapter's last record id and the current user with status
 * 2, and stores it locally. It then appends it to the list and hands it to
 * TalkMessageListActivity.sendMessage.
 */
package com.selnolio.zanzan.ui.talk;

import android.view.View;

import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.data.dbContent.LocalMessage;
import com.selnolio.zanzan.data.dbContent.ZZDatabaseHelper;

class SendMessageClickListener
    implements android.view.View.OnClickListener {
    final TalkMessageListActivity activity;

    SendMessageClickListener(TalkMessageListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
	public void onClick(View view) {
        String text = activity.inputText.getText().toString().trim();
        // Blank or whitespace-only input returns at once and leaves the field untouched.
        if (text == null || text.length() <= 0) {
            return;
        }
        activity.inputText.setText("");
        LocalMessage message = new LocalMessage();
        if (message != null) {
            message.setMessageContent(text);
            message.setTalkId(activity.talkId);
            message.setTalkMessageId(activity.adapter.getLastRecordId());
            // Time is kept in whole seconds: 12345 ms becomes 12.
            message.setMessageTime(System.currentTimeMillis() / 1000L);
            message.setUserIcon(UserHelper.loadUserInfo().icon);
            message.setStatus(2);
            message.setUserId(UserHelper.loadUserInfo().userId);
            message.setUserName(UserHelper.loadUserInfo().userName);
            ZZDatabaseHelper databasehelper = ZZDatabaseHelper.getHelper(activity.context);
            if (databasehelper != null) {
                databasehelper.getLocalMessagesRuntimeDAO().create(message);
            }
        }
        if (message != null) {
            activity.adapter.addMessage(message);
            // Selects the newly added last row so the sent message is in view.
            activity.listView.setSelection(-1 + activity.adapter.getCount());
            TalkMessageListActivity.sendMessage(activity, activity.talkId, message);
        }
    }
}
