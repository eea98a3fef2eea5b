package com.selnolio.zanzan.ui.personal;

import com.a.a.aa;
import com.a.a.u;

/**
 * Delete failures are dropped. The relation and icon stay unchanged.
 */
class NewProfileDeleteErrorListener implements u {
		final NewPersonalProfileActivity activity;

		NewProfileDeleteErrorListener(NewPersonalProfileActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void a(aa error) {
		}
	}
