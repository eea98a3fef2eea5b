/*
 * Confirm-button handler of the dialog that NewProfileDeleteFriendDialogShowListener shows. It
 * takes the activity from that listener and asks NewPersonalProfileActivity to delete the shown
 * user.
 */
package com.selnolio.zanzan.ui.personal;

import android.view.View;
import android.view.View.OnClickListener;

class NewProfileDeleteFriendDialogConfirmListener implements OnClickListener {
		final NewProfileDeleteFriendDialogShowListener parent;

		NewProfileDeleteFriendDialogConfirmListener(NewProfileDeleteFriendDialogShowListener parent) {
			this.parent = parent;
		}

		@Override
		public void onClick(View v) {
			NewPersonalProfileActivity.deleteFriend(parent.activity,parent.activity.uid);
		}
	}
