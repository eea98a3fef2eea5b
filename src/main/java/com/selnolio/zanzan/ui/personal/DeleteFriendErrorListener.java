/*
 * Volley error callback for the delete-friend request. Its body is empty, so a failed delete
 * leaves the relation, icon and button unchanged.
 */
package com.selnolio.zanzan.ui.personal;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class DeleteFriendErrorListener implements Response.ErrorListener {
		final PersonalProfileActivity activity;

		DeleteFriendErrorListener(PersonalProfileActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onErrorResponse(VolleyError error) {
		}
	}
