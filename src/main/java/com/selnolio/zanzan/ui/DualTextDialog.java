/*
 * Two-button dialog with a title and body text, all given as resource ids to the constructor.
 * show() displays the dialog, sets the content and applies the ids to the views. It then attaches
 * DualTextFirstListener and DualTextSecondListener, each of which dismisses the dialog before
 * calling the matching caller listener.
 */
package com.selnolio.zanzan.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selnolio.zanzan.R;

public class DualTextDialog extends ProgressDialog {

	private int titleRes = -1;
	private int contentRes = -1;
	private int firstButtonTextRes = -1;
	private int secondButtonTextRes = -1;
	/**
	 * Never assigned, so these stay null and only titleRes and contentRes change the text.
	 */
	private String title = null;
	private String content = null;
	View.OnClickListener firstButtonListener = null;
	View.OnClickListener secondButtonListener = null;

	public DualTextDialog(Context context, int titleRes, int contentRes, int firstButtonTextRes, int secondButtonTextRes, View.OnClickListener firstButtonListener, View.OnClickListener secondButtonListener) {
		super(context, R.style.progress_dialog);
		this.titleRes = titleRes;
		this.contentRes = contentRes;
		this.firstButtonTextRes = firstButtonTextRes;
		this.secondButtonTextRes = secondButtonTextRes;
		this.firstButtonListener = firstButtonListener;
		this.secondButtonListener = secondButtonListener;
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
		setContentView(R.layout.dialog_dual_text);
		setCanceledOnTouchOutside(false);

		TextView titleView = (TextView) findViewById(R.id.dialog_option_list_title);
		TextView contentView = (TextView) findViewById(R.id.dual_text_dialog_content);
		// The first button is the layout's right button, and the second is the left.
		Button firstButton = (Button) findViewById(R.id.dialog_two_button_right_button);
		Button secondButton = (Button) findViewById(R.id.dialog_two_button_left_button);
		
		if (title != null) {
			titleView.setText(title);
		} 
		// Applied after the string, so a resource id above 0 replaces any title string; -1 keeps
		// the layout's text.
		if (titleRes > 0) {
			titleView.setText(titleRes);
		}
		
		if (content != null) {
			contentView.setText(content);
		}
		if (contentRes > 0) {
			contentView.setText(contentRes);
		}
		
		if (firstButtonTextRes > 0) {
			firstButton.setText(firstButtonTextRes);
		}

		if (secondButtonTextRes > 0) {
			secondButton.setText(secondButtonTextRes);
		}
		secondButton.setOnClickListener(new DualTextSecondListener(this));
		firstButton.setOnClickListener(new DualTextFirstListener(this));
	}
}
