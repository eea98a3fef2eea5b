/*
 * Shows the profile's tag row when the parsed response holds at least one TagItem, and passes the
 * items to the activity's showTags. A null or empty parse result hides the row instead.
 */
package com.selnolio.zanzan.ui.personal;

import android.view.View;

import com.selnolio.zanzan.data.JsonParser;
import com.selnolio.zanzan.data.TagItem;

import java.util.List;

class ProfileHighlightsCallback implements com.android.volley.Response.Listener<String> {
    final NewPersonalProfileActivity activity;

    ProfileHighlightsCallback(NewPersonalProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        final List<TagItem> items = JsonParser.parseTags(response);
        if (items != null && items.size() > 0) {
            activity.remarkRow.setVisibility(View.VISIBLE);
            activity.showTags(items);
        } else {
            activity.remarkRow.setVisibility(View.GONE);
        }
    }
}
