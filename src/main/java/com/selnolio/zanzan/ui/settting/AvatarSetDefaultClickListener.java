/*
 * Moves the tapped avatar's path to the front of the activity's photo list and redraws the photos
 * from it.
 */
package com.selnolio.zanzan.ui.settting;

import android.view.View;

class AvatarSetDefaultClickListener implements View.OnClickListener {

	final EditProfileActivity activity;
	final AvatarItemView avatarView;

	AvatarSetDefaultClickListener(EditProfileActivity activity, AvatarItemView avatarView) {
		this.activity = activity;
		this.avatarView = avatarView;
	}

	@Override
	public void onClick(View view) {
		String avatarPath = this.avatarView.getIconPath();

		// Removing first and then inserting at 0 reorders without a duplicate: [a, b, c] with c
		// tapped becomes [c, a, b].
		this.activity.photoPaths.remove(avatarPath);
		this.activity.photoPaths.add(0, avatarPath);

		this.activity.showPhotos(this.activity.photoPaths);
	}
}
