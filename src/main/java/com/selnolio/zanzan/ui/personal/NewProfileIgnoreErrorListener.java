/*
 * Volley error callback for requests made by the new profile screen. Its body is empty, so errors
 * cause no toast and no change to the screen.
 */
package com.selnolio.zanzan.ui.personal;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class NewProfileIgnoreErrorListener implements Response.ErrorListener {
		final NewPersonalProfileActivity activity;

		NewProfileIgnoreErrorListener(NewPersonalProfileActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onErrorResponse(VolleyError error) {
		}

	}
