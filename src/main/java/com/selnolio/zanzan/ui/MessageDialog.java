/*
 * Message-only dialog on ProgressDialog with a no-dim style. show() inflates the layout and sets
 * the text when the text view is found.
 */
package com.selnolio.zanzan.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.TextView;

import com.selnolio.zanzan.R;

public class MessageDialog extends ProgressDialog {

	private int messageRes = -1;
	private String message = null;


	public MessageDialog(Context context, String message) {
		super(context, R.style.progress_dialog_no_dim);
		this.message = message;
	}

	@Override
	public void dismiss() {
		if (isShowing()) {
			super.dismiss();
		}
	}

	@Override
	public void show() {
		super.show();
		setContentView(R.layout.dialog_message);
		setCanceledOnTouchOutside(false);
		// The back key and outside taps are both disabled, so only dismiss() closes it.
		setCancelable(false);
		TextView textView = (TextView) findViewById(R.id.dialog_message_text);
		if (textView != null) {
			if (message != null) {
				textView.setText(message);
			}
			// The constructor never sets messageRes, so it stays -1 and the string is shown.
			if (messageRes > 0) {
				textView.setText(messageRes);
			}
		}
	}

}
