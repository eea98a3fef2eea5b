package com.selnolio.zanzan.ui.personal;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Add-friend failures are dropped. The relation and icon stay unchanged.
 */
class NewProfileDeleteErrorListener implements Response.ErrorListener {
		final NewPersonalProfileActivity activity;

		NewProfileDeleteErrorListener(NewPersonalProfileActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onErrorResponse(VolleyError error) {
		}
	}
