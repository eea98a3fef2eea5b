/*
 * Starts SetNameActivity from the profile activity, prefilled with the remark view's current text
 * and with the remark title and hint string resources.
 */
package com.selnolio.zanzan.ui.personal;

import android.view.View;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.ui.main.SetNameActivity;

class SetRemarkClickListener implements View.OnClickListener {
	final NewPersonalProfileActivity activity;

	SetRemarkClickListener(NewPersonalProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		SetNameActivity.startWithResIds(activity,
				activity.remarkNameView.getText().toString(),
				R.string.set_friend_remark_name_title,
				R.string.set_friend_remark_name_hint);
	}
}
