/*
 * Opens the talk screen once the server replies. It reads the long under the "tid" key from the
 * JSON body and starts TalkMessageListActivity with that id plus the nickname and user id captured
 * at construction.
 */
package com.selnolio.zanzan.ui.personal;

import com.selnolio.zanzan.ui.talk.TalkMessageListActivity;

import org.json.JSONException;
import org.json.JSONObject;

class ProfileTalkCallback implements com.android.volley.Response.Listener<String> {
    final NewPersonalProfileActivity activity;
    final String nickname;
    final long targetId;
    final String tidKey;

    ProfileTalkCallback(NewPersonalProfileActivity activity, String nick, long uid) {
        this.activity = activity;
        this.nickname = nick;
        this.targetId = uid;
        this.tidKey = "tid";
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            long tid = json.getLong(tidKey);
            TalkMessageListActivity.startTalkFromMessage(activity.context, nickname, tid, null, null, targetId);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
