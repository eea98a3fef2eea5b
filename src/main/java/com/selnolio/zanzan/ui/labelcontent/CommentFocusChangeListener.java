/*
 * Shows the input panel while the comment field has focus; on losing focus it hides the panel and
 * clears inputFocused, then passes that false value on to setInputMode.
 */
package com.selnolio.zanzan.ui.labelcontent;

import android.view.View;

class CommentFocusChangeListener implements View.OnFocusChangeListener {

    final LabelContentActivity activity;

    CommentFocusChangeListener(LabelContentActivity labelContentActivity) {
        activity = labelContentActivity;
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        if (hasFocus) {
            activity.inputPanel.setVisibility(View.VISIBLE);
        } else {
            activity.inputPanel.setVisibility(View.GONE);
            activity.inputFocused = false;
            activity.setInputMode(activity.inputFocused);
        }
    }
}
