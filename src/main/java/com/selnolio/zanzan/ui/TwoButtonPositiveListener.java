/*
 * Handler for the left button of a TwoButtonDialog: it dismisses the dialog, then calls
 * positiveListener if present.
 */
package com.selnolio.zanzan.ui;

import android.view.View;

class TwoButtonPositiveListener implements View.OnClickListener{

	final TwoButtonDialog dialog;
	
	TwoButtonPositiveListener(TwoButtonDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (dialog.positiveListener != null) {
			dialog.positiveListener.onClick(v);
		}
	}

	
}
