/*
 * Full-width dialog at the bottom of the screen with a message and two buttons. The three
 * constructors set the message as a string or a resource id, and may also set the button labels as
 * resource ids. show() applies these and attaches listener classes that dismiss the dialog before
 * calling negativeListener or positiveListener.
 */
package com.selnolio.zanzan.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.util.CommonUtils;

public class TwoButtonDialog extends ProgressDialog {

	/**
	 * -1 means unset: show() keeps the layout's text for any value that is not above 0.
	 */
	private int messageRes = -1;
	private int negativeTextRes = -1;
	private int positiveTextRes = -1;
	private String message = null;
	/**
	 * Package-private so TwoButtonNegativeListener and TwoButtonPositiveListener can read them;
	 * either may be null.
	 */
	View.OnClickListener negativeListener = null;
	View.OnClickListener positiveListener = null;

	public TwoButtonDialog(Context context, String message,
			View.OnClickListener negativeListener, View.OnClickListener positiveListener) {
		super(context, R.style.progress_dialog);
		this.message = message;
		this.negativeListener = negativeListener;
		this.positiveListener = positiveListener;
	}
	
	public TwoButtonDialog(Context context, String message,
			int negativeTextRes, int positiveTextRes, View.OnClickListener negativeListener, View.OnClickListener positiveListener) {
		super(context, R.style.progress_dialog);
		this.message = message;
		this.negativeTextRes = negativeTextRes;
		this.positiveTextRes = positiveTextRes;
		this.negativeListener = negativeListener;
		this.positiveListener = positiveListener;
	}
	
	public TwoButtonDialog(Context context, int messageRes,
			View.OnClickListener negativeListener, View.OnClickListener positiveListener) {
		super(context, R.style.progress_dialog);
		this.messageRes = messageRes;
		this.negativeListener = negativeListener;
		this.positiveListener = positiveListener;
	}

	@Override
	public void dismiss() {
		if (isShowing()) {
			super.dismiss();
		}
	}

	@Override
	public void show() {
		// Requested before super.show(), because window features cannot be added once content
		// exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.show();
		CommonUtils.setDialogBottomFullWidth(this);
		setContentView(R.layout.dialog_two_button);
		setCanceledOnTouchOutside(false);

		// In this layout, the message goes into the view with id dialog_option_list_title.
		TextView textView = (TextView) findViewById(R.id.dialog_option_list_title);
		if (message != null) {
			textView.setText(message);
		}
		// Applied after the string, so a resource id above 0 replaces it.
		if (messageRes > 0) {
			textView.setText(messageRes);
		}

		Button leftButton = (Button) findViewById(R.id.dialog_two_button_left_button);
		Button rightButton = (Button) findViewById(R.id.dialog_two_button_right_button);


		// The positive label and listener go on the left button, and the negative ones on the
		// right.
		if (positiveTextRes > 0) {
			leftButton.setText(positiveTextRes);
		}

		if (negativeTextRes > 0) {
			rightButton.setText(negativeTextRes);
		}
		// 使用 setOnClickListener 必须要关闭按钮，监听回调里面不能自动关闭对话框
		leftButton.setOnClickListener(new TwoButtonPositiveListener(this));
		rightButton.setOnClickListener(new TwoButtonNegativeListener(this));

	}
}
