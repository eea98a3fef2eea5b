/*
 * Fills one gender's tag list from a recommended-tag reply and redraws the tag area. It holds the
 * very list instance that loadTags cleared, so results land in tagsForMale or tagsForFemale.
 */
package com.selnolio.zanzan.ui.login;

import java.util.List;

import com.selnolio.zanzan.data.JsonParser;
import com.selnolio.zanzan.data.TagItem;

class TagListResponseListener implements com.android.volley.Response.Listener<String> {
    final NewUserProfileActivity activity;
    final List tagList;

    TagListResponseListener(NewUserProfileActivity activity, List tagList) {
        this.activity = activity;
        this.tagList = tagList;
    }

    @Override
    public void onResponse(String response) {
        List<TagItem> tags = JsonParser.parseTags(response);
        if (tags != null && tags.size() > 0) {
            tagList.addAll(tags);
        }
        // Runs even on an empty or unparsable reply; refreshTags then changes nothing for an empty
        // list.
        activity.refreshTags();
    }
}
