/*
 * Replaces the edit-profile screen's tags with those parsed from the server and marks each of them
 * selected, then refreshes the tag view.
 */
package com.selnolio.zanzan.ui.settting;

import java.util.Iterator;
import java.util.List;

import com.selnolio.zanzan.data.JsonParser;
import com.selnolio.zanzan.data.TagItem;

class ProfileTagsLoadedCallback implements com.android.volley.Response.Listener<String> {

    final EditProfileActivity activity;

    ProfileTagsLoadedCallback(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String jsonResponse) {
        // Both collections are cleared before parsing, so a null or empty result leaves them
        // empty.
        activity.userTags.clear();
        activity.selectedTagIds.clear();

        List<TagItem> tags = JsonParser.parseTags(jsonResponse);
        if (tags != null) {
            if (tags.size() > 0) {
                activity.userTags.addAll(tags);

                Iterator<TagItem> tIterator = tags.iterator();
                while (tIterator.hasNext()) {
                    TagItem tag = tIterator.next();
                    // Every loaded tag id also goes into selectedTagIds, which
                    // TagToggleClickListener treats as selected.
                    activity.selectedTagIds.add(Long.valueOf(tag.id));
                }

                // The refresh runs only for a non-empty result; an empty one clears the data
                // without a refreshTags call.
                activity.refreshTags();
            }
        }
    }
}
