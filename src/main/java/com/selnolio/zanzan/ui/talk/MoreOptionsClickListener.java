/*
 * Handles a tap on the options popup's remove entry by opening a two-button confirmation dialog
 * whose confirm action is ReportConfirmListener, then closing the popup.
 */
package com.selnolio.zanzan.ui.talk;

import android.view.View;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.ui.TwoButtonDialog;

class MoreOptionsClickListener implements View.OnClickListener {

    final TalkMessageListActivity activity;

    MoreOptionsClickListener(TalkMessageListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        new TwoButtonDialog(this.activity.context, "确定不是手滑到的", R.string.dialog_delete_confirm, R.string.dialog_btn_cancel, new ReportConfirmListener(this), null).show();

        // The popup is dismissed and nulled, so the next showPopup creates a fresh one through
        // dismissPopup.
        if (this.activity.popupWindow != null && this.activity.popupWindow.isShowing())
        {
            this.activity.popupWindow.dismiss();
            this.activity.popupWindow = null;
        }
    }
}
