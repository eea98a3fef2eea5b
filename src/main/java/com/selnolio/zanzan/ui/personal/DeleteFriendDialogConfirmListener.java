/*
 * Confirm-button handler of the delete-friend dialog. It reaches the profile activity through the
 * listener that built the dialog and asks it to delete the user the screen shows.
 */
package com.selnolio.zanzan.ui.personal;

import android.view.View;
import android.view.View.OnClickListener;

class DeleteFriendDialogConfirmListener implements OnClickListener {
		final DeleteFriendDialogShowListener parent;

		DeleteFriendDialogConfirmListener(DeleteFriendDialogShowListener parent) {
			this.parent = parent;
		}

		@Override
		public void onClick(View v) {
			PersonalProfileActivity.deleteFriend(parent.activity,parent.activity.uid);
		}
	}
