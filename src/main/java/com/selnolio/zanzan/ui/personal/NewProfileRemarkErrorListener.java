package com.selnolio.zanzan.ui.personal;

import com.a.a.aa;
import com.a.a.u;

/**
 * Remark-save failures are dropped. The view keeps its old text.
 */
class NewProfileRemarkErrorListener implements u {
		final NewPersonalProfileActivity activity;

		NewProfileRemarkErrorListener(NewPersonalProfileActivity activity) {
			this.activity = activity;
		}

		@Override
		public void a(aa error) {
		}
	}
