/*
 * Shows a progress dialog with an optional message, 300 ms after it is asked to show, and never if
 * it is dismissed first. showState makes each instance single-use: dismiss() always sets it to -1,
 * and both the delayed show and later show() calls then do nothing. The message comes from one of
 * the two constructors, as text or as a string resource.
 */
package com.selnolio.zanzan.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.selnolio.zanzan.R;

public class LoadingDialog extends ProgressDialog {
    // 0: not shown yet, 1: shown, -1: dismissed
    int showState = 0;
    /**
     * A value above zero means a string resource was given. -1 means none was.
     */
    int messageResId = -1;
    String message = null;
    public LoadingDialog(Context context, int resId) {
        super(context, R.style.NetworkIndicator);
        messageResId = resId;
    }

    public LoadingDialog(Context context, String message) {
        super(context, R.style.NetworkIndicator);
        this.message = message;
    }

    /**
     * Uses a Handler on the calling thread's looper. If dismiss() runs within the 300 ms,
     * showState is already -1 and the pending show is skipped.
     */
    public void showDelayed(final boolean cancelable) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checking isShowing() as well as showState keeps two pending posts from showing
                // the dialog twice.
                if (showState == 0 && !isShowing()) {
                    LoadingDialog.super.show();
                    showState = 1;
                    // The layout is set only after super.show(), so findViewById below looks in
                    // this custom layout.
                    setContentView(R.layout.dialog_network_indicator);
                    setCanceledOnTouchOutside(false);
                    setCancelable(cancelable);

                    final TextView txtMessage=(TextView)findViewById(R.id.txt_dialog_title);
                    if (txtMessage!=null){
                        // The title is hidden unless a message exists. If both were set, the
                        // resource would win because it is applied last.
                        txtMessage.setVisibility(View.GONE);
                        if (message!=null){
                            txtMessage.setText(message);
                            txtMessage.setVisibility(View.VISIBLE);
                        }
                        if (messageResId>0){
                            txtMessage.setText(messageResId);
                            txtMessage.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }, 300);
    }

    @Override
    public void dismiss() {
        // Only a dialog that was really shown is dismissed. Setting -1 in every case also cancels
        // a show that is still pending.
        if (showState == 1 && isShowing()) {

            super.dismiss();
        }
        showState = -1;
    }

    @Override
    public void show() {
        // Every plain show() is delayed and can't be cancelled by the user.
        this.showDelayed(false);
    }

}
