/*
 * Takes the profile JSON from the server, parses it with JsonParser.parseUserProfile, and copies
 * each parsed field into the locally stored UserProfile before saving it back.
 */
package com.selnolio.zanzan.ui.settting;

import android.text.Html;

import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.data.JsonParser;
import com.selnolio.zanzan.data.QuestionDetail;
import com.selnolio.zanzan.data.UserProfile;

class ProfileInfoCallback implements com.android.volley.Response.Listener<String> {

	final EditProfileActivity activity;

	ProfileInfoCallback(EditProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String jsonResponse) {
		QuestionDetail questionDetail = JsonParser.parseUserProfile(jsonResponse);
		// A null parse result leaves the stored profile untouched.
		if (questionDetail != null) {
			UserProfile profile = UserHelper.loadUserInfo();
			// Html.fromHtml turns tags and entities in the name into plain text before it is
			// stored.
			profile.userName = Html.fromHtml(questionDetail.name).toString();
			profile.d = questionDetail.e;
			profile.e = questionDetail.f;
			// Clearing before addAll replaces the old entries instead of appending to them.
			profile.f.clear();
			profile.f.addAll(questionDetail.g);
			profile.j = questionDetail.h;
			profile.k = questionDetail.k;
			profile.l = questionDetail.l;
			profile.i = questionDetail.i;
			profile.b = questionDetail.b;
			profile.g = questionDetail.d;
			profile.birthday = questionDetail.birthday;
			profile.iconString = questionDetail.imageString;
			profile.gender = questionDetail.sex;
			profile.signature = questionDetail.signature;
			profile.location = questionDetail.position;
			UserHelper.saveUserInfo(profile);
		}
	}
}
