/*
 * Forwards a tap on an avatar tile to the edit-profile screen's showPhotoOptions, passing along
 * the tile that was tapped.
 */
package com.selnolio.zanzan.ui.settting;

import android.view.View;

class AvatarSelectClickListener implements View.OnClickListener {

	final EditProfileActivity activity;
	final AvatarItemView avatarView;

	AvatarSelectClickListener(EditProfileActivity activity, AvatarItemView avatarView) {
		this.activity = activity;
		this.avatarView = avatarView;
	}

	@Override
	public void onClick(View view) {
		this.activity.showPhotoOptions(this.avatarView);
	}

}
