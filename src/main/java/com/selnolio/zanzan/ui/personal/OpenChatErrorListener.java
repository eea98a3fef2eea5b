/*
 * Volley error callback for opening a chat thread. It shows the open-thread error string as a
 * short toast and does nothing else, so no chat screen is started.
 */
package com.selnolio.zanzan.ui.personal;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.util.CommonUtils;

class OpenChatErrorListener implements Response.ErrorListener {
		final PersonalProfileActivity activity;

		OpenChatErrorListener(PersonalProfileActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onErrorResponse(VolleyError error) {
			CommonUtils.showToastRes(activity.context, R.string.open_thread_error, Toast.LENGTH_SHORT);
		}
	}
