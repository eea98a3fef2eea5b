/*
 * Listener for the cancel button of the optional update dialog; tapping it runs no code of its
 * own.
 */
package com.selnolio.zanzan.ui.settting;

import android.view.View;

class UpdateCancelClickListener implements View.OnClickListener {

	final UpdateResponseListener parent;

	UpdateCancelClickListener(UpdateResponseListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {

	}
}
