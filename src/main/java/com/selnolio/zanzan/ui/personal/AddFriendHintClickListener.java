/*
 * Handles taps when a friend request is already pending. It only shows a short toast saying the
 * request was sent and is waiting for the other user to confirm; no request is made.
 */
package com.selnolio.zanzan.ui.personal;

import android.view.View;
import android.view.View.OnClickListener;

import com.selnolio.zanzan.util.CommonUtils;

class AddFriendHintClickListener implements OnClickListener {
		final PersonalProfileActivity activity;

		AddFriendHintClickListener(PersonalProfileActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			CommonUtils.showToast(activity.context, "已申请添加好友，请等待对方确认。", 0);
		}
	}
