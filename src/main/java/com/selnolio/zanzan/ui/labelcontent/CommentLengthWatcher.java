/*
 * Keeps the remaining-characters counter under the comment field current after every edit,
 * counting down from a 100-character limit and switching the counter's color once the text goes
 * over it.
 */
package com.selnolio.zanzan.ui.labelcontent;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.selnolio.zanzan.R;

class CommentLengthWatcher implements TextWatcher {

    final LabelContentActivity activity;

    CommentLengthWatcher(LabelContentActivity labelContentActivity) {
        activity = labelContentActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
        final String text = s.toString();
        activity.commentCounter.setVisibility(View.VISIBLE);
        // Goes negative past the limit: 105 characters shows -5 in zanzan_primary, while exactly
        // 100 shows 0 in label_text.
        activity.commentCounter.setText(String.valueOf(100 - text.length()));
        if (text.length() > 100) {
            activity.commentCounter.setTextColor(activity.context.getResources().getColor(R.color.zanzan_primary));
        } else {
            activity.commentCounter.setTextColor(activity.context.getResources().getColor(R.color.label_text));
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
