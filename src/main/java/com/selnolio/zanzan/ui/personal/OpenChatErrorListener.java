package com.selnolio.zanzan.ui.personal;

import android.widget.Toast;

import com.a.a.aa;
import com.a.a.u;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.util.CommonUtils;

/**
 * Shows a toast when the chat request fails. Nothing else changes.
 */
class OpenChatErrorListener implements u {
		final PersonalProfileActivity activity;

		OpenChatErrorListener(PersonalProfileActivity activity) {
			this.activity = activity;
		}

		@Override
		public void a(aa error) {
			CommonUtils.showToastRes(activity.context, R.string.open_thread_error, Toast.LENGTH_SHORT);
		}
	}
