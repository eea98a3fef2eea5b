package com.selnolio.zanzan.ui.personal;

import com.a.a.aa;
import com.a.a.u;

/**
 * Add-friend failures are dropped silently. The icon and relation stay unchanged.
 */
class AddFriendErrorListener implements u {
		final PersonalProfileActivity activity;

		AddFriendErrorListener(PersonalProfileActivity activity) {
			this.activity = activity;
		}
		@Override
		public void a(aa error) {
		}
	}
