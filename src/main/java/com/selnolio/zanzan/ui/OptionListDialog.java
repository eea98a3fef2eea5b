/*
 * Option sheet shown full-width at the bottom of the screen, with an optional title and one row
 * per option. The constructor copies the option texts and listeners. show() lays out the window,
 * fills in the title and inflates a row per text. It wraps each listener in
 * OptionItemClickListener so the dialog closes before the option's action runs.
 */
package com.selnolio.zanzan.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class OptionListDialog extends ProgressDialog {

	private int titleRes = -1;
	private String title = null;
	private ArrayList<String> optionTexts = new ArrayList<String>();
	private ArrayList<View.OnClickListener> optionListeners = new ArrayList<View.OnClickListener>();

	public OptionListDialog(Context context, String title,
			List<String> optionTexts, List<View.OnClickListener> optionListeners) {
		super(context, R.style.progress_dialog);
		this.title = title;
		
		if (optionTexts != null) {
			this.optionTexts.addAll(optionTexts);
		}
		if (optionListeners != null) {
			this.optionListeners.addAll(optionListeners);
		}
	}

	@Override
	public void dismiss() {
		if (isShowing()) {
			super.dismiss();
		}
	}

	@Override
	public void show() {
		// Window features must be requested before content is added, so this comes before
		// super.show() and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.show();
		
		
		CommonUtils.setDialogBottomFullWidth(this);
		setContentView(R.layout.dialog_option_list);
		// Unlike the other dialogs here, tapping outside cancels this one.
		setCanceledOnTouchOutside(true);

		TextView textView = (TextView) findViewById(R.id.dialog_option_list_title);
		// titleRes is never set, so the title shows only when a title string is given.
		if (title != null || titleRes > 0) {
			textView.setVisibility(View.VISIBLE);
		} else {
			textView.setVisibility(View.GONE);
		}
		if (title != null) {
			textView.setText(title);
		} 
		if (titleRes > 0) {
			textView.setText(titleRes);
		}

		LinearLayout layout = (LinearLayout) findViewById(R.id.dialog_option_list_items);
		// Rows are built only when both lists are non-empty and the same size; 3 texts with 2
		// listeners show no options at all.
		if (optionTexts.size() > 0 && optionListeners.size() > 0
				&& optionTexts.size() == optionListeners.size()) {
			for (int i = 0; i < optionTexts.size(); i++) {
				View optionsView = ((LayoutInflater) getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(R.layout.item_option_list, layout, false);
				TextView optionText = (TextView) optionsView
						.findViewById(R.id.item_option_list_text);
				optionText.setText(optionTexts.get(i));
				View.OnClickListener listener = optionListeners.get(i);
				optionText.setOnClickListener(new OptionItemClickListener(this, listener));
				layout.addView(optionsView);
			}
		}

		// Cancelling by an outside tap or the back key runs no option listener.
		setOnCancelListener(new NoOpCancelListener(this));

	}

}
