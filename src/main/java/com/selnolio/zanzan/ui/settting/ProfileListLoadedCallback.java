/*
 * Appends tags parsed from a server response to the list passed in, then asks the edit-profile
 * screen to redraw its tags.
 */
package com.selnolio.zanzan.ui.settting;

import java.util.List;

import com.selnolio.zanzan.data.JsonParser;
import com.selnolio.zanzan.data.TagItem;

class ProfileListLoadedCallback implements com.android.volley.Response.Listener<String> {

    final EditProfileActivity activity;
    final List list;

    ProfileListLoadedCallback(EditProfileActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onResponse(String jsonResponse) {
        List<TagItem> tags = JsonParser.parseTags(jsonResponse);
        if (tags != null) {
            if (tags.size() > 0) {
                list.addAll(tags);
            }
        }
        // This also runs when parsing yields null or no tags, so the view is refreshed with the
        // list unchanged.
        activity.refreshTags();
    }
}
