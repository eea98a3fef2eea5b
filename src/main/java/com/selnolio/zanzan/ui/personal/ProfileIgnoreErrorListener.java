package com.selnolio.zanzan.ui.personal;

import com.a.a.aa;
import com.a.a.u;

/**
 * Failures of the requests it is attached to are ignored. The screen stays as it was.
 */
class ProfileIgnoreErrorListener implements u {
		final PersonalProfileActivity activity;

		ProfileIgnoreErrorListener(PersonalProfileActivity activity) {
			this.activity = activity;
		}

		@Override
		public void a(aa error) {
		}

	}
