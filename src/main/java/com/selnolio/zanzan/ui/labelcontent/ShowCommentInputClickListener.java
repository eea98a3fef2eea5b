/*
 * Opens the comment editor on click, with the same steps in the same order as the other
 * editor-open click handler: placeholder hidden, counter and field shown, focus and keyboard to
 * the field, bottom margin dropped to 0dp.
 */
package com.selnolio.zanzan.ui.labelcontent;

import android.view.View;
import android.widget.RelativeLayout;

import com.selnolio.zanzan.util.CommonUtils;

class ShowCommentInputClickListener implements View.OnClickListener {

    final LabelContentActivity activity;

    ShowCommentInputClickListener(LabelContentActivity labelContentActivity) {
        activity = labelContentActivity;
    }

    public void onClick(View v) {
        activity.openEditorView.setVisibility(View.GONE);
        activity.commentCounter.setVisibility(View.VISIBLE);
        activity.commentInput.setVisibility(View.VISIBLE);
        // Focus goes to the field before showKeyboard, which acts on that field.
        activity.commentInput.requestFocus();
        CommonUtils.showKeyboard(activity.context, activity.commentInput);
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.bottomBar.getLayoutParams();
        params.setMargins(0, 0, 0, CommonUtils.dpToPx(activity.context, 0));
        activity.bottomBar.setLayoutParams(params);
    }
}
