/*
 * Handler for the second (left) button of a DualTextDialog: it dismisses the dialog, then calls
 * secondButtonListener if present.
 */
package com.selnolio.zanzan.ui;

import android.view.View;

class DualTextSecondListener implements View.OnClickListener {

	final DualTextDialog dialog;
	
	DualTextSecondListener(DualTextDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (dialog.secondButtonListener != null) {
			dialog.secondButtonListener.onClick(v);
		}
	}
	
}
