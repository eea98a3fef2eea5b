package com.selnolio.zanzan.ui.talk;

import android.view.View;

import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.data.dbContent.LocalMessage;
import com.selnolio.zanzan.data.dbContent.ZZDatabaseHelper;

/**
 * Sends the trimmed input. It stores the message locally with status 2, appends it to the list,
 * then hands it to the activity to send.
 */
class SendMessageClickListener
    implements android.view.View.OnClickListener {
    final TalkMessageListActivity activity;

    SendMessageClickListener(TalkMessageListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
	public void onClick(View view) {
        String s = activity.inputEditText.getText().toString().trim();
        // Blank or whitespace-only input sends nothing and leaves the field untouched.
        if (s == null || s.length() <= 0) {
            return;
        }
        activity.inputEditText.setText("");
        LocalMessage localmessage = new LocalMessage();
        if (localmessage != null) {
            localmessage.setMessageContent(s);
            localmessage.setTalkId(activity.talkedToTid);
            localmessage.setTalkMessageId(activity.adapter.getLastRecordId());
            // Message time is stored in seconds, not milliseconds.
            localmessage.setMessageTime(System.currentTimeMillis() / 1000L);
            localmessage.setUserIcon(UserHelper.loadUserInfo().icon);
            localmessage.setStatus(2);
            localmessage.setUserId(UserHelper.loadUserInfo().userId);
            localmessage.setUserName(UserHelper.loadUserInfo().userName);
            ZZDatabaseHelper databasehelper = ZZDatabaseHelper.getHelper(activity.context);
            if (databasehelper != null) {
                databasehelper.getLocalMessagesRuntimeDAO().create(localmessage);
            }
        }
        if (localmessage != null) {
            activity.adapter.addMessage(localmessage);
            // Scrolls to the message just added, which is now the last row.
            activity.listView.setSelection(-1 + activity.adapter.getCount());
            TalkMessageListActivity.sendMessage(activity, activity.talkedToTid, localmessage);
        }
    }
}
