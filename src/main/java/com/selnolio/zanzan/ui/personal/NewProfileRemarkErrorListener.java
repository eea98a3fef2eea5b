/*
 * Volley error callback for saving a remark name on the new profile screen. Its body is empty, so
 * a failed save leaves the shown name and ContactCache unchanged.
 */
package com.selnolio.zanzan.ui.personal;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class NewProfileRemarkErrorListener implements Response.ErrorListener {
		final NewPersonalProfileActivity activity;

		NewProfileRemarkErrorListener(NewPersonalProfileActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onErrorResponse(VolleyError error) {
		}
	}
