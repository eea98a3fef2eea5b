/*
 * Holds a final reference to a WebActivity and has no behavior of its own.
 */
package com.selnolio.zanzan.ui.activity;

class WebActivityRef {
	WebActivityRef(WebActivity activity) {
		this.activity = activity;
	}

	final WebActivity activity;
}
