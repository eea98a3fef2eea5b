/*
 * Hides the soft keyboard and clears focus from the activity's input field when the back key
 * arrives, on both key down and key up, then returns false so normal back handling still runs.
 */
package com.selnolio.zanzan.ui.talk;

import android.view.KeyEvent;
import android.view.View;

import com.selnolio.zanzan.util.CommonUtils;

class BackKeyListener
	implements android.view.View.OnKeyListener {
	final TalkMessageListActivity activity;

	BackKeyListener(TalkMessageListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent keyevent) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			CommonUtils.hideKeyboard(activity.context, activity.inputText);
			activity.inputText.clearFocus();
		}
		return false;
	}
}
