/*
 * Volley success callback for the delete-friend request. It shows a short "removed from friends"
 * toast and switches the action icon back to its default drawable. It then stores 0 in the
 * activity's relation and refreshes the friend button, in that order.
 */
package com.selnolio.zanzan.ui.personal;

import android.widget.Toast;

import com.android.volley.Response;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.util.CommonUtils;

class DeleteFriendResponseListener implements Response.Listener<String> {
		final PersonalProfileActivity activity;

		DeleteFriendResponseListener(PersonalProfileActivity activity) {
			this.activity = activity;
		}

        @Override
        public void onResponse(String response) {
            CommonUtils.showToast(activity.context, "已从好友中删除对方", Toast.LENGTH_SHORT);
            activity.actionIcon.setImageResource(R.drawable.zz_icon_yellow_profile_oper);
            activity.relation = 0l;
            activity.updateFriendButton();
        }
    }
