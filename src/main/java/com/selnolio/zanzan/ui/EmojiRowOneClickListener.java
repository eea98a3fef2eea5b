/*
 * Click handler for an emoji in row one. A "[delete]" tag sends a DEL key-down to the adapter's
 * ZZEditText when it has text. Any other tag is appended to the end of the whole text, and the
 * cursor is moved past it.
 */
package com.selnolio.zanzan.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

class EmojiRowOneClickListener implements View.OnClickListener{
	
	final EmojiPagerAdapter adapter;
	final ImageView view;
	
	EmojiRowOneClickListener(EmojiPagerAdapter adapter, ImageView view){
		this.adapter = adapter;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (view.getTag().equals("[delete]")) {
			if (adapter.editText.getText().toString().length() > 0) {
				adapter.editText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(
						KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
			}
		} else {
			String result = adapter.editText.getText().toString() + view.getTag();
			adapter.editText.setTextContent(result);
			adapter.editText.setSelection(result.length());
		}
	}
	
}
