/*
 * Handler for the first (right) button of a DualTextDialog: it dismisses the dialog, then calls
 * firstButtonListener if present.
 */
package com.selnolio.zanzan.ui;

import android.view.View;

class DualTextFirstListener implements View.OnClickListener {

	final DualTextDialog dialog;
	
	DualTextFirstListener(DualTextDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (dialog.firstButtonListener != null) {
			dialog.firstButtonListener.onClick(v);
		}
	}
	
}
