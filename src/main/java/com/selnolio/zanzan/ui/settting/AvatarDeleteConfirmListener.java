/*
 * Runs once deletion is confirmed, removing the avatar's path from the activity's shared photo
 * list and redrawing the photos from that list.
 */
package com.selnolio.zanzan.ui.settting;

import android.view.View;

class AvatarDeleteConfirmListener implements View.OnClickListener {
	final AvatarDeleteClickListener parent;

	AvatarDeleteConfirmListener(AvatarDeleteClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		// List.remove(Object) drops only the first matching path, and a path not in the list
		// leaves it unchanged.
		this.parent.activity.photoPaths.remove(this.parent.avatarView.getIconPath());
		this.parent.activity.showPhotos(this.parent.activity.photoPaths);
	}
}
