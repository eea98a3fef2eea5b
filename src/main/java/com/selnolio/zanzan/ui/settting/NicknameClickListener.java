/*
 * Opens the name input screen from the edit-profile screen, prefilled with the nickname in the
 * stored profile and given title and hint resource ids.
 */
package com.selnolio.zanzan.ui.settting;

import android.view.View;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.ui.main.SetNameActivity;

/***
 * 点击修改昵称进入输入昵称页面
 */
class NicknameClickListener implements View.OnClickListener {

	final EditProfileActivity activity;

	NicknameClickListener(EditProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		SetNameActivity.startWithResIds(this.activity,
				UserHelper.loadUserInfo().userName, R.string.activity_set_name_topbar_title_name, R.string.activity_change_nickname_edittext_nickname_hint);
	}
}
