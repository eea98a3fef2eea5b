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
        List<TagItem> tagse = JsonParser.parseTags(json);
        // A null or empty result hides the whole tag section instead of showing an empty flow.
        if (tagse != null && tagse.size() > 0) {
            fragment.tagsLayout.setVisibility(View.VISIBLE);
            fragment.showTags(tagse);
        } else {
            fragment.tagsLayout.setVisibility(View.GONE);
        }
    }
}
