/*
 * Opens the signature editor from the edit-profile screen when its view is tapped.
 */
package com.selnolio.zanzan.ui.settting;

import android.view.View;

class SignatureClickListener implements View.OnClickListener {

	final EditProfileActivity activity;

	SignatureClickListener(EditProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		SignatureActivity.start(this.activity);
	}
}
