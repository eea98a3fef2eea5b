/*
 * Volley success callback for the profile's tag list. It parses the response into TagItems and
 * shows them through the activity when there is at least one.
 */
package com.selnolio.zanzan.ui.personal;

import android.view.View;

import com.android.volley.Response;
import com.selnolio.zanzan.data.JsonParser;
import com.selnolio.zanzan.data.TagItem;

import java.util.List;

class ProfileCommentsListListener implements Response.Listener<String> {
		final PersonalProfileActivity activity;

		ProfileCommentsListListener(PersonalProfileActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onResponse(String response) {
			List<TagItem> tags = JsonParser.parseTags(response);
			// A parse result that is null or empty hides emptyView. A non-empty list makes
			// emptyView visible before the tags are shown.
			if (tags != null && tags.size() > 0) {
				activity.emptyView.setVisibility(View.VISIBLE);
				PersonalProfileActivity.showTags(activity, tags);
			} else {
				activity.emptyView.setVisibility(View.GONE);
			}
		}
	}
