/*
 * Closes the settings screen and then ends the whole process with System.exit(0); it is the second
 * action of the forced-update dialog.
 */
package com.selnolio.zanzan.ui.settting;

import android.view.View;

class UpdateExitClickListener implements View.OnClickListener {

	final UpdateResponseListener parent;

	UpdateExitClickListener(UpdateResponseListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		this.parent.activity.finish();
		System.exit(0);
	}
}
