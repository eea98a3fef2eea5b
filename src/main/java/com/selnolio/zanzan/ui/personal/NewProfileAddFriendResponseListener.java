/*
 * Volley success callback for the add-friend request on the new profile screen. It shows a short
 * "request sent, wait for confirmation" toast and switches the action icon to its added drawable.
 * It then stores -2 in relation before calling updateFriendButton, so the refresh runs after the
 * value has changed.
 */
package com.selnolio.zanzan.ui.personal;

import android.widget.Toast;

import com.android.volley.Response;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.util.CommonUtils;

class NewProfileAddFriendResponseListener implements Response.Listener<String> {
		final NewPersonalProfileActivity activity;

		NewProfileAddFriendResponseListener(NewPersonalProfileActivity activity) {
			this.activity = activity;
		}

        @Override
        public void onResponse(String response) {
            CommonUtils.showToast(activity.context, "已申请添加好友，请等待对方确认。", Toast.LENGTH_SHORT);
            activity.actionIcon.setImageResource(R.drawable.zz_icon_yellow_profile_added);
            activity.relation = -2L;
            activity.updateFriendButton();
        }
    }
