/*
 * Confirm-button handler of the dialog that RemoveFriendDialogShowListener shows. It takes the
 * activity from that listener and asks it to delete the shown user.
 */
package com.selnolio.zanzan.ui.personal;

import android.view.View;
import android.view.View.OnClickListener;

class RemoveFriendDialogConfirmListener implements OnClickListener {
		final RemoveFriendDialogShowListener parent;

		RemoveFriendDialogConfirmListener(RemoveFriendDialogShowListener parent) {
			this.parent = parent;
		}

		@Override
		public void onClick(View v) {
			PersonalProfileActivity.deleteFriend(parent.activity,parent.activity.uid);
		}
	}
