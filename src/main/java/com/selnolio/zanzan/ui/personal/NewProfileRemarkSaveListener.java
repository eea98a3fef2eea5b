/*
 * Volley success callback for saving a remark name on the new profile screen. It shows the new
 * name and stores it in ContactCache under the user id; both values are captured when the request
 * is built.
 */
package com.selnolio.zanzan.ui.personal;

import com.android.volley.Response;
import com.selnolio.zanzan.ContactCache;

class NewProfileRemarkSaveListener implements Response.Listener<String> {
		final NewPersonalProfileActivity activity;
		final String nickname;
		final long userId;

		NewProfileRemarkSaveListener(NewPersonalProfileActivity activity, String nickname, long userId) {
			this.activity = activity;
			this.nickname = nickname;
			this.userId = userId;
		}

		@Override
		public void onResponse(String response) {
			activity.remarkNameView.setText(nickname);
			// This runs only on a successful response, so the cache is written only after the
			// server accepts the save.
			ContactCache.putNoteName(userId,nickname);
		}
	}
