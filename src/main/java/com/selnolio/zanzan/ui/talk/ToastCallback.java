package com.selnolio.zanzan.ui.talk;

import android.content.Context;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.util.CommonUtils;

/**
 * Shows the load-error string as a toast, whatever value is passed in.
 */
final class ToastCallback implements com.a.a.u {

	final Context context;

	ToastCallback(Context context) {
		super();
		this.context = context;
	}

	@Override
	public void a(com.a.a.aa requesterror) {
		CommonUtils.showToastRes(context, R.string.dialog_message_load_error, 0);
	}
}
