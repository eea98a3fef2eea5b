/*
 * Handles taps on the delete-friend control by opening a two-button confirmation dialog that names
 * the user and says deleting ends the friendship. Only the confirm button is given a handler,
 * which sends the delete request.
 */
package com.selnolio.zanzan.ui.personal;

import android.view.View;
import android.view.View.OnClickListener;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.ui.TwoButtonDialog;

class DeleteFriendDialogShowListener implements OnClickListener {
	final PersonalProfileActivity activity;

	DeleteFriendDialogShowListener(PersonalProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The prompt reads activity.userInfo.name, so userInfo must already be set when this is
		// tapped.
		TwoButtonDialog mDialog = new TwoButtonDialog(activity.context,
                "是否将好友“" + activity.userInfo.name + "”" + " 删除，删除后将解除好友关系", R.string.please_confirm,
                R.string.ok_delete, new DeleteFriendDialogConfirmListener(this), null);
		mDialog.show();
	}
}
