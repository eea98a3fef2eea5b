/*
 * Cancel listener for OptionListDialog whose onCancel does nothing, so cancelling runs no option.
 */
package com.selnolio.zanzan.ui;

import android.content.DialogInterface;

class NoOpCancelListener implements DialogInterface.OnCancelListener{

	final OptionListDialog dialog;
	
	NoOpCancelListener(OptionListDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		
	}

	
}
