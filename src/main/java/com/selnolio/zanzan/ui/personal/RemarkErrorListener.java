/*
 * Volley error callback for saving a remark name. Its body is empty, so a failed save leaves the
 * shown name and ContactCache unchanged.
 */
package com.selnolio.zanzan.ui.personal;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class RemarkErrorListener implements Response.ErrorListener {
		final PersonalProfileActivity activity;

		RemarkErrorListener(PersonalProfileActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onErrorResponse(VolleyError error) {
		}
	}
