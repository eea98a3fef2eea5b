package com.selnolio.zanzan.ui.personal;

import com.a.a.aa;
import com.a.a.u;

/**
 * Delete failures are ignored. The relation and icon stay unchanged.
 */
class DeleteFriendErrorListener implements u {
		final PersonalProfileActivity activity;

		DeleteFriendErrorListener(PersonalProfileActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void a(aa error) {
		}
	}
