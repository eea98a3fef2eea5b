/*
 * Volley error callback for a vote request. It always dismisses the loading dialog, and for any
 * error other than a timeout, a null error included, it also shows a fixed failure toast.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.selnolio.zanzan.ui.LoadingDialog;
import com.selnolio.zanzan.util.CommonUtils;

class VoteResultListener implements Response.ErrorListener {
    private final ExploreQuestionDetailActivity activity;
    private final LoadingDialog dialog;

    VoteResultListener(ExploreQuestionDetailActivity activity,
                                     LoadingDialog d) {
        this.activity = activity;
        this.dialog = d;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A timeout closes the dialog without a toast.
        if (error != null && error instanceof TimeoutError) {
            dialog.dismiss();
        } else {
            dialog.dismiss();
            CommonUtils.showToastText(activity.context, "投票失败，请检查网络并重新试试 ", Toast.LENGTH_SHORT);
        }
    }
}
