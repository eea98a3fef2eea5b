package com.selnolio.zanzan.ui.personal;

import com.a.a.v;
import com.selnolio.zanzan.ContactCache;

/**
 * Keeps the nickname and user id from the time of the request.
 */
class NewProfileRemarkSaveListener implements v<String> {
		final NewPersonalProfileActivity activity;
		final String nickname;
		final long userId;

		NewProfileRemarkSaveListener(NewPersonalProfileActivity activity, String nickname, long userId) {
			this.activity = activity;
			this.nickname = nickname;
			this.userId = userId;
		}

		@Override
		public void a(String response) {
			// The view and ContactCache change only on success, and both get the same value.
			activity.remarkNameView.setText(nickname);
			ContactCache.putNoteName(userId,nickname);
		}
	}
