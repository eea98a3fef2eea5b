/*
 * Returns the typed signature to the calling screen when it fits the 30-character limit, and shows
 * a too-long toast otherwise.
 */
package com.selnolio.zanzan.ui.settting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selnolio.zanzan.util.CommonUtils;

class SignatureSaveClickListener implements View.OnClickListener {

	final SignatureActivity activity;

	SignatureSaveClickListener(SignatureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		String signature = this.activity.signatureInput.getText().toString();

		// 31 characters are rejected while 30 are accepted; an empty entry is returned as the
		// fixed not-set text instead of an empty string.
		if (signature.length() > 30) {
			CommonUtils.showToastText(this.activity.context, "签名超长, 请修改。", 0);
		} else {
			Intent intent = new Intent();
			intent.putExtra("CHANGE_SIGNATURE_REQUEST_RESULT",
					signature.length() == 0 ? "未设置" : signature);
			this.activity.setResult(Activity.RESULT_OK, intent);

			this.activity.finish();
		}
	}
}
