/*
 * Volley success callback for the add-friend request. It shows a short "request sent, wait for
 * confirmation" toast and switches the action icon to its added drawable. It then stores -2 in the
 * activity's relation and calls updateFriendButton, in that order.
 */
package com.selnolio.zanzan.ui.personal;

import android.widget.Toast;

import com.android.volley.Response;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.util.CommonUtils;

class AddFriendSuccessListener implements Response.Listener<String> {
		final PersonalProfileActivity activity;

		AddFriendSuccessListener(PersonalProfileActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onResponse(String response) {
			CommonUtils.showToast(activity.context, "已申请添加好友，请等待对方确认。",
                    Toast.LENGTH_SHORT);
			activity.actionIcon.setImageResource(R.drawable.zz_icon_yellow_profile_added);
			activity.relation = -2L;
			activity.updateFriendButton();
		}
}
