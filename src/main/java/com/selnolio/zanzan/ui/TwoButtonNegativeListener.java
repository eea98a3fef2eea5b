/*
 * Handler for the right button of a TwoButtonDialog: it dismisses the dialog, then calls
 * negativeListener if present.
 */
package com.selnolio.zanzan.ui;

import android.view.View;

class TwoButtonNegativeListener implements View.OnClickListener{

	final TwoButtonDialog dialog;
	
	TwoButtonNegativeListener(TwoButtonDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (dialog.negativeListener != null) {
			dialog.negativeListener.onClick(v);
		}
	}

	
}
