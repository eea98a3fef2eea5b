/*
 * Handles taps on the remove-friend control by showing a two-button confirmation dialog that names
 * the user. Only the confirm button gets a handler, RemoveFriendDialogConfirmListener, which sends
 * the delete request.
 */
package com.selnolio.zanzan.ui.personal;

import android.view.View;
import android.view.View.OnClickListener;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.ui.TwoButtonDialog;

class RemoveFriendDialogShowListener implements OnClickListener {
	final PersonalProfileActivity activity;

	RemoveFriendDialogShowListener(PersonalProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The prompt embeds activity.userInfo.name, so userInfo must be loaded before this is
		// tapped.
		TwoButtonDialog mDialog = new TwoButtonDialog(activity.context, "是否将好友“"+activity.userInfo.name+"”"
            + " 删除，删除后将解除好友关系", R.string.please_confirm, R.string.ok_delete,
            new RemoveFriendDialogConfirmListener(this),
            null);
		mDialog.show();
	}
}
