package com.selnolio.zanzan.ui.personal;

import com.a.a.aa;
import com.a.a.u;

/**
 * Failures of the requests it is attached to are ignored.
 */
class NewProfileIgnoreErrorListener implements u {
		final NewPersonalProfileActivity activity;

		NewProfileIgnoreErrorListener(NewPersonalProfileActivity activity) {
			this.activity = activity;
		}

		@Override
		public void a(aa error) {
		}

	}
