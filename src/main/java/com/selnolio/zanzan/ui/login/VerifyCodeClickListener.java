/*
 * When the error hint is tapped for an unregistered number, logs signup_Verificationcode_no and
 * then opens a two-option dialog.
 */
package com.selnolio.zanzan.ui.login;

import android.view.View;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.ui.DualTextDialog;
import com.stats.agent.Analytics;

class VerifyCodeClickListener implements View.OnClickListener {
    final VerifyCodeResponseHandler parent;

    VerifyCodeClickListener(final VerifyCodeResponseHandler parent){
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        Analytics.trackEvent(parent.activity.context, "signup_Verificationcode_no");
        // Both option listeners get this instance so they can reach the handler's activity and
        // phone; the confirm listener is the one that calls doLogin.
        DualTextDialog dialog = new DualTextDialog(
                parent.activity.context, R.string.dialog_title_code, R.string.dialog_content_code, R.string.dialog_phone_code, R.string.dialog_wx_code,
                new VerifyCodeConfirmListener(this),
                new VerifyCodeCancelListener(this));
        dialog.show();
    }
}
