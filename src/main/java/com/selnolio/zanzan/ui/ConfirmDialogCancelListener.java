/*
 * Cancel-button handler that dismisses the owning ConfirmDialog and then calls its cancelListener
 * if one was given.
 */
package com.selnolio.zanzan.ui;

import android.view.View;

class ConfirmDialogCancelListener implements View.OnClickListener{

	ConfirmDialog dialog;
	
	ConfirmDialogCancelListener(ConfirmDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (dialog.cancelListener != null) {
			dialog.cancelListener.onClick(v);
		}
	}

	
}
