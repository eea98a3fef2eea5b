/*
 * Volley success listener for a talk-creation request: it reads the numeric "tid" from the JSON
 * body and hands it, with the name, TalkMessage and uid stored at construction, to
 * TalkMessageListActivity.startTalkFromMessage.
 */
package com.selnolio.zanzan.ui.talk;

import android.content.Context;

import com.selnolio.zanzan.data.TalkMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the talk screen once /talk/create returns the talk id, with the name, header data and uid
 * given at construction. An answer without "tid" is only logged and opens nothing.
 */
class TalkCreateCallback implements com.android.volley.Response.Listener<String> {
    final Context context;
    final String name;
    final TalkMessage talkMessage;
    final long uid;

    TalkCreateCallback(Context context, String name, TalkMessage talkMessage, long uid) {
        this.context = context;
        this.name = name;
        this.talkMessage = talkMessage;
        this.uid = uid;
    }

    @Override
    public void onResponse(String response) {
        try {
            // getLong throws JSONException for a body that is not a JSON object or lacks "tid",
            // which lands in the catch below without opening anything.
            long tid = new JSONObject(response).getLong("tid");
            TalkMessageListActivity.startTalkFromMessage(this.context, this.name, tid, null, this.talkMessage, this.uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
