/*
 * Volley error callback for profile requests. Its body is empty, so failures leave the screen as
 * it was.
 */
package com.selnolio.zanzan.ui.personal;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ProfileIgnoreErrorListener implements Response.ErrorListener {
		final PersonalProfileActivity activity;

		ProfileIgnoreErrorListener(PersonalProfileActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onErrorResponse(VolleyError error) {
		}

	}
