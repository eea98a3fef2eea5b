/*
 * Toggles one tag on the edit-profile screen, updating the tag view's selected state and the
 * activity's selectedTagIds together.
 */
package com.selnolio.zanzan.ui.settting;

import android.view.View;

import com.selnolio.zanzan.ui.login.TagView;

class TagToggleClickListener implements View.OnClickListener {

	final EditProfileActivity activity;
	final TagView tagView;

	TagToggleClickListener(EditProfileActivity activity, TagView tagView) {
		this.activity = activity;
		this.tagView = tagView;
	}

	@Override
	public void onClick(View view) {
		// Membership in selectedTagIds matches the selected state. A click flips both together.
		if (this.activity.selectedTagIds.contains(tagView.getTagId())) {
			this.tagView.setSelected(false);
			// remove and add use Long values, the same type ProfileTagsLoadedCallback stores.
			this.activity.selectedTagIds.remove(Long.valueOf(tagView.getTagId()));
		} else {
			this.tagView.setSelected(true);
			this.activity.selectedTagIds.add(Long.valueOf(tagView.getTagId()));
		}
	}

}
