package com.selnolio.zanzan.ui.personal;

import com.a.a.aa;
import com.a.a.u;

/**
 * Remark-save failures are dropped. The remark view keeps its old text.
 */
class RemarkErrorListener implements u {
		final PersonalProfileActivity activity;

		RemarkErrorListener(PersonalProfileActivity activity) {
			this.activity = activity;
		}

		@Override
		public void a(aa error) {
		}
	}
