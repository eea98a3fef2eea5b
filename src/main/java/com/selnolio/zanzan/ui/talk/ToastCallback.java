/*
 * Volley error listener that shows the load-error string as a toast for any failed request. It
 * holds only a Context, not the activity.
 */
package com.selnolio.zanzan.ui.talk;

import android.content.Context;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.util.CommonUtils;

final class ToastCallback implements com.android.volley.Response.ErrorListener {

	final Context context;

	ToastCallback(Context context) {
		super();
		this.context = context;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		CommonUtils.showToastRes(context, R.string.dialog_message_load_error, 0);
	}
}
