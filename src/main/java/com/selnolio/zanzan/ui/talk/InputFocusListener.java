/*
 * Shows the send button while the watched view has focus. When focus leaves, the button is set to
 * GONE, so it also gives up its layout space.
 */
package com.selnolio.zanzan.ui.talk;

import android.view.View;

class InputFocusListener
    implements android.view.View.OnFocusChangeListener {

    final TalkMessageListActivity activity;

    InputFocusListener(TalkMessageListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			activity.sendButton.setVisibility(View.VISIBLE);
		} else {
			activity.sendButton.setVisibility(View.GONE);
		}
	}
}
