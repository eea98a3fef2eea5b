/*
 * Volley success callback for opening a chat thread. It reads the thread id from the JSON response
 * and starts TalkMessageListActivity for that thread, using the contact name and user id captured
 * at construction.
 */
package com.selnolio.zanzan.ui.personal;

import com.android.volley.Response;
import com.selnolio.zanzan.ui.talk.TalkMessageListActivity;

import org.json.JSONException;
import org.json.JSONObject;

class OpenChatResponseListener implements Response.Listener<String> {
		final PersonalProfileActivity activity;
		final String name;
		final String tidKey;
		final long userId;
		
		OpenChatResponseListener(PersonalProfileActivity activity,String name,long userId){
			this.activity = activity;
			this.name = name;
			this.tidKey = "tid";
			this.userId = userId;
		}
		
		
		@Override
		public void onResponse(String response) {
			try {
				JSONObject object = new JSONObject(response);
				// getLong throws if the "tid" key is missing or not numeric. For example,
				// {"tid":42} opens thread 42.
				long threadId = object.getLong(tidKey);
				TalkMessageListActivity.startTalkFromMessage(activity.context, name,
                        threadId, null, null,userId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
