/*
 * Updates the signature editor's remaining-character counter after each edit, using the highlight
 * color once the 30-character limit is passed and the hint color otherwise.
 */
package com.selnolio.zanzan.ui.settting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.selnolio.zanzan.R;

class SignatureTextWatcher implements TextWatcher {

	final SignatureActivity activity;

	SignatureTextWatcher(SignatureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		String text = editable.toString();

		// After the first edit the counter stays shown, even when the text is cleared.
		this.activity.countText.setVisibility(View.VISIBLE);
		// The count goes negative over the limit: 35 characters shows -5 in the highlight color.
		this.activity.countText.setText(String.valueOf(30 - text.length())); //设置可输入数
		if (text.length() > 30) {
			this.activity.countText.setTextColor(
					this.activity.context.getResources().getColor(R.color.text_highlighted_color)); //超出30个字
		} else {
			this.activity.countText.setTextColor(
					this.activity.context.getResources().getColor(R.color.text_hint_color)); //30个字以内
		}
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}
}
