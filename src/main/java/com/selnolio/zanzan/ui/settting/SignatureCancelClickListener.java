/*
 * Leaves the signature editor without saving: it sets RESULT_CANCELED with an empty intent, then
 * goes back.
 */
package com.selnolio.zanzan.ui.settting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class SignatureCancelClickListener implements View.OnClickListener {
	final SignatureActivity activity;

	SignatureCancelClickListener(SignatureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();

		// The result is set before onBackPressed so the calling screen receives it when this one
		// closes.
		this.activity.setResult(Activity.RESULT_CANCELED, intent);
		this.activity.onBackPressed();
	}
}
