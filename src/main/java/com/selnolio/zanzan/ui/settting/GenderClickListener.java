/*
 * Opens the gender selection screen from the edit-profile screen when its view is tapped.
 */
package com.selnolio.zanzan.ui.settting;

import android.view.View;

/**
 * 点击进入性别选择器界面
 */
class GenderClickListener implements View.OnClickListener {

	final EditProfileActivity activity;

	GenderClickListener(EditProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		GenderActivity.start(this.activity);
	}
}
