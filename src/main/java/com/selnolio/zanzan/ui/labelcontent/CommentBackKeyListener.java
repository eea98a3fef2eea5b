/*
 * Handles the back key on the comment field by collapsing the comment editor: it hides the
 * keyboard, puts the bottom bar back at a 50dp bottom margin, drops focus from the field and hides
 * the input panel.
 */
package com.selnolio.zanzan.ui.labelcontent;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.selnolio.zanzan.util.CommonUtils;

class CommentBackKeyListener implements View.OnKeyListener {

    final LabelContentActivity activity;

    CommentBackKeyListener(LabelContentActivity labelContentActivity) {
        activity = labelContentActivity;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CommonUtils.hideKeyboard(activity.context, activity.commentInput);
            final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.bottomBar.getLayoutParams();
            params.setMargins(0, 0, 0, CommonUtils.dpToPx(activity.context, 50));
            activity.bottomBar.setLayoutParams(params);
            activity.commentInput.clearFocus();
            activity.inputPanel.setVisibility(View.GONE);
        }
        // Returns false even for back, so the key is not consumed and the activity's normal back
        // handling still runs.
        return false;
    }
}
