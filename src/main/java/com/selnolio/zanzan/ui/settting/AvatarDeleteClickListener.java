/*
 * Handles a tap on an avatar's delete control by showing a confirmation dialog; the removal itself
 * happens in AvatarDeleteConfirmListener, which reads this listener's activity and avatarView
 * fields.
 */
package com.selnolio.zanzan.ui.settting;

import android.view.View;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.ui.TwoButtonDialog;

class AvatarDeleteClickListener implements View.OnClickListener {

	final EditProfileActivity activity;
	final AvatarItemView avatarView;

	AvatarDeleteClickListener(EditProfileActivity activity, AvatarItemView avatarView) {
		this.activity = activity;
		this.avatarView = avatarView;
	}

	@Override
	public void onClick(View v) {
		// Only the delete button gets a listener, so cancelling just closes the dialog.
		new TwoButtonDialog(this.activity.context, "从相册删除这张图片?", R.string.dialog_button_delete,
				R.string.dialog_button_cancel, new AvatarDeleteConfirmListener(AvatarDeleteClickListener.this), null)
				.show();
	}
}
