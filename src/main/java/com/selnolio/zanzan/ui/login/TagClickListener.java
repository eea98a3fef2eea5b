/*
 * Gives single-choice tag selection. A tap clears the selected state of every tag in the
 * container, marks the tapped one, and copies its id and name into the activity before submit is
 * rechecked.
 */
package com.selnolio.zanzan.ui.login;

import android.view.View;

class TagClickListener implements View.OnClickListener {
    final NewUserProfileActivity activity;
    final TagView tagView;

    TagClickListener(NewUserProfileActivity activity, TagView tagView) {
        this.activity = activity;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < activity.tagContainer.getChildCount(); i++) {
            // The cast holds because showTags adds only TagViews to this container.
            TagView child = ((TagView)activity.tagContainer.getChildAt(i));
            child.setSelected(false);
        }
        tagView.setSelected(true);
        activity.tagId = tagView.getTagId();
        activity.tagName = tagView.getTagName();
        activity.updateSubmitState();
    }
}
