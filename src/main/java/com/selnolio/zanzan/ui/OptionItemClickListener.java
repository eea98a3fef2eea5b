/*
 * Wraps one option's listener: it dismisses the OptionListDialog first, then calls the listener. A
 * null listener throws NullPointerException on click.
 */
package com.selnolio.zanzan.ui;

import android.view.View;

class OptionItemClickListener implements View.OnClickListener{

	final OptionListDialog dialog;
	final View.OnClickListener listener;
	
	OptionItemClickListener(OptionListDialog dialog, View.OnClickListener listener){
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		listener.onClick(v);
	}

	
}
