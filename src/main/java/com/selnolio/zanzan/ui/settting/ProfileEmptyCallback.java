/*
 * Volley success callback for an edit-profile request whose response body is never read.
 */
package com.selnolio.zanzan.ui.settting;

class ProfileEmptyCallback implements com.android.volley.Response.Listener<String> {

	final EditProfileActivity activity;

	ProfileEmptyCallback(EditProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
	}
}
