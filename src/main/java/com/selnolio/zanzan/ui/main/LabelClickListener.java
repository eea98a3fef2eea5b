/*
 * Built for each nearby row with the author's label id and name, it hands them to
 * LabelContentActivity.start with the fragment as caller, so the result returns to that fragment.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.ui.labelcontent.LabelContentActivity;

/**
 * Opens the cards of the author's label shown on a nearby row, for request 1011 of the fragment.
 */
class LabelClickListener implements View.OnClickListener {
    final NearbyFragment owner;
    final long labelId;
    final String labelName;

    LabelClickListener(NearbyFragment owner, long labelId, String labelName) {
        this.owner = owner;
        this.labelId = labelId;
        this.labelName = labelName;
    }

    @Override
    public void onClick(View view) {
        LabelContentActivity.start(owner, labelId, labelName);
    }
}
