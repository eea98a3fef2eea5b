/*
 * Handles taps on the delete control of the new profile screen by showing a confirmation dialog
 * that names the user. The dialog's confirm button gets
 * NewProfileDeleteFriendDialogConfirmListener, which sends the delete request.
 */
package com.selnolio.zanzan.ui.personal;

import android.view.View;
import android.view.View.OnClickListener;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.ui.TwoButtonDialog;

class NewProfileDeleteFriendDialogShowListener implements OnClickListener {
	final NewPersonalProfileActivity activity;

	NewProfileDeleteFriendDialogShowListener(NewPersonalProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The message is built from activity.userInfo.name when the tap happens, so userInfo must
		// already be loaded.
		TwoButtonDialog mDialog = new TwoButtonDialog(activity.context, "是否将好友“"+activity.userInfo.name+"”"
            + " 删除，删除后将解除好友关系", R.string.please_confirm, R.string.ok_delete,
            new NewProfileDeleteFriendDialogConfirmListener(this),
            null);
		mDialog.show();
	}
}
