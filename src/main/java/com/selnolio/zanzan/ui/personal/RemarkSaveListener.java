/*
 * Volley success callback for saving a remark name. It shows the saved name in remarkNameView and
 * records it in ContactCache for the user id; both values are captured when the request is built.
 */
package com.selnolio.zanzan.ui.personal;

import com.android.volley.Response;
import com.selnolio.zanzan.ContactCache;

class RemarkSaveListener implements Response.Listener<String> {
		final PersonalProfileActivity activity;
		final String nickname;
		final long userId;

		RemarkSaveListener(PersonalProfileActivity activity, String nickname, long userId) {
			this.activity = activity;
			this.nickname = nickname;
			this.userId = userId;
		}

		@Override
		public void onResponse(String response) {
			activity.remarkNameView.setText(nickname);
			ContactCache.putNoteName(userId,nickname);
		}
	}
