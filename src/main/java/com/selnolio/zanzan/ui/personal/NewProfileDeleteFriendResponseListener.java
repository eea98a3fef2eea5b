/*
 * Shows a short "removed from friends" toast and switches the action icon to its default drawable.
 * It then stores 0 in the activity's relation and calls updateFriendButton, in that order, so the
 * button is refreshed after the value changes.
 */
package com.selnolio.zanzan.ui.personal;

import android.widget.Toast;

import com.android.volley.Response;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.util.CommonUtils;

/**
 * Runs after a successful delete on the new profile screen.
 */
class NewProfileDeleteFriendResponseListener implements Response.Listener<String> {
		final NewPersonalProfileActivity activity;

		NewProfileDeleteFriendResponseListener(NewPersonalProfileActivity activity) {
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
