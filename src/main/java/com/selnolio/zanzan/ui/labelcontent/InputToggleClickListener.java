/*
 * Toggles isCardIdle and uses the new value for both the comment bar and the card divider, then
 * always collapses the comment editor: focus cleared, panel hidden, keyboard hidden, bottom bar
 * back at a 50dp margin.
 */
package com.selnolio.zanzan.ui.labelcontent;

import android.view.View;
import android.widget.RelativeLayout;

import com.selnolio.zanzan.util.CommonUtils;

class InputToggleClickListener implements View.OnClickListener {

    final LabelContentActivity activity;

    InputToggleClickListener(LabelContentActivity labelContentActivity) {
        activity = labelContentActivity;
    }

    public void onClick(View v) {
        // Flipped first because the two calls below read the new value.
        activity.isCardIdle = !activity.isCardIdle;
        activity.setCommentBarVisible(activity.isCardIdle);
        activity.currentCard.setDividerVisible(activity.isCardIdle);
        activity.commentInput.clearFocus();
        activity.inputPanel.setVisibility(View.GONE);
        CommonUtils.hideKeyboard(activity.context, activity.commentInput);
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.bottomBar.getLayoutParams();
        params.setMargins(0, 0, 0, CommonUtils.dpToPx(activity.context, 50));
        activity.bottomBar.setLayoutParams(params);
    }
}
