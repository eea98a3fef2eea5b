/*
 * Yes/no confirmation dialog drawn from a custom layout on top of ProgressDialog. show() runs
 * super.show() before setContentView and findViewById, then fills in the message. It wires each
 * button to a listener class that dismisses the dialog before calling the caller's listener.
 */
package com.selnolio.zanzan.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selnolio.zanzan.R;

public class ConfirmDialog extends ProgressDialog {

	private int cancelTextRes = -1;
	private int okTextRes = -1;
	private String message = null;
	/**
	 * Package-private so the OK and cancel listener classes can read them; either may be null.
	 */
	View.OnClickListener cancelListener = null;
	View.OnClickListener okListener = null;

	public ConfirmDialog(Context context, String message,
			View.OnClickListener cancelListener, View.OnClickListener okListener) {
		super(context, R.style.progress_dialog);
		
		this.message = message;
		this.cancelListener = cancelListener;
		this.okListener = okListener;
	}

	@Override
	public void dismiss() {
		// Guarded so that a second dismiss, such as one after a button already closed the dialog,
		// does nothing.
		if (isShowing()) {
			super.dismiss();
		}
	}

	@Override
	public void show() {
		super.show();
		setContentView(R.layout.dialog_confirm);
		setCanceledOnTouchOutside(false);

		TextView textView = (TextView) findViewById(R.id.dialog_confirm_text);
		if (message != null) {
			textView.setText(message);
		}

		Button okButton = (Button) findViewById(R.id.dialog_confirm_ok_button);
		Button cancelButton = (Button) findViewById(R.id.dialog_confirm_cancel_button);

		// The constructor never sets the text resources, so they stay -1 and the layout's own
		// labels remain.
		if (okTextRes > 0) {
			okButton.setText(okTextRes);
		}

		if (cancelTextRes > 0) {
			cancelButton.setText(cancelTextRes);
		}

		// 使用 setOnClickListener 必须要关闭按钮，监听回调里面不能自动关闭对话框
		okButton.setOnClickListener(new ConfirmDialogOkListener(this));
		cancelButton.setOnClickListener(new ConfirmDialogCancelListener(this));

	}

}
