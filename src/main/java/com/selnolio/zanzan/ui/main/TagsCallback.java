/*
 * Shows the current user's tags: a null or empty parse result hides the whole tag layout, and
 * otherwise the layout is shown and showTags rebuilds the chips, which keeps to showTags' non-null
 * rule.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.data.JsonParser;
import com.selnolio.zanzan.data.TagItem;

import java.util.List;

class TagsCallback implements com.android.volley.Response.Listener<String> {
    final MainFeedFragment fragment;

    TagsCallback(MainFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String json) {
        List<TagItem> tags = JsonParser.parseTags(json);
        if (tags != null && tags.size() > 0) {
            fragment.tagsLayout.setVisibility(View.VISIBLE);
            fragment.showTags(tags);
        } else {
            fragment.tagsLayout.setVisibility(View.GONE);
        }
    }
}
