/*
 * OK-button handler that dismisses the owning ConfirmDialog and then calls its okListener if one
 * was given.
 */
package com.selnolio.zanzan.ui;

import android.view.View;

class ConfirmDialogOkListener implements View.OnClickListener{

	ConfirmDialog dialog;
	
	ConfirmDialogOkListener(ConfirmDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (dialog.okListener != null) {
			dialog.okListener.onClick(v);
		}
	}

	
}
