/*
 * Opens the comment editor on click: the placeholder view is hidden, the counter and input field
 * are shown, focus and keyboard go to the field, and the bottom bar's bottom margin drops to 0
 * from the 50dp used while collapsed.
 */
package com.selnolio.zanzan.ui.labelcontent;

import android.view.View;
import android.widget.RelativeLayout;

import com.selnolio.zanzan.util.CommonUtils;

class OpenCommentEditorClickListener implements View.OnClickListener {

    final LabelContentActivity activity;

    OpenCommentEditorClickListener(LabelContentActivity labelContentActivity) {
        activity = labelContentActivity;
    }

    public void onClick(View v) {
        activity.openEditorView.setVisibility(View.GONE);
        activity.commentCounter.setVisibility(View.VISIBLE);
        activity.commentInput.setVisibility(View.VISIBLE);
        // Focus is requested before showKeyboard, which targets this same field.
        activity.commentInput.requestFocus();
        CommonUtils.showKeyboard(activity.context, activity.commentInput);
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.bottomBar.getLayoutParams();
        params.setMargins(0, 0, 0, CommonUtils.dpToPx(activity.context, 0));
        activity.bottomBar.setLayoutParams(params);
    }
}
