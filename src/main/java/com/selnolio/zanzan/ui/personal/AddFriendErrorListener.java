/*
 * Volley error callback for the add-friend request. Its body is empty, so a failed request leaves
 * the relation, icon and friend button as they were.
 */
package com.selnolio.zanzan.ui.personal;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class AddFriendErrorListener implements Response.ErrorListener {
		final PersonalProfileActivity activity;

		AddFriendErrorListener(PersonalProfileActivity activity) {
			this.activity = activity;
		}
		@Override
		public void onErrorResponse(VolleyError error) {
		}
	}
