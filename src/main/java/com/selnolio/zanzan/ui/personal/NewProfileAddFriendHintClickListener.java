/*
 * Handles taps on the new profile screen while a friend request is pending. It only shows a toast
 * saying the request is waiting for confirmation; the 0 passed is Toast.LENGTH_SHORT.
 */
package com.selnolio.zanzan.ui.personal;

import android.view.View;
import android.view.View.OnClickListener;

import com.selnolio.zanzan.util.CommonUtils;

class NewProfileAddFriendHintClickListener implements OnClickListener {
		final NewPersonalProfileActivity activity;

		NewProfileAddFriendHintClickListener(NewPersonalProfileActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			CommonUtils.showToast(activity.context, "已申请添加好友，请等待对方确认。", 0);
		}
	}
