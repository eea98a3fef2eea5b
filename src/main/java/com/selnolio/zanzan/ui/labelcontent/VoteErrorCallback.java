/*
 * Error side of a vote request, built with the same comment, dialog, question and vote value as
 * the success callback so it can close the same loading dialog. Errors other than a timeout close
 * the dialog and show a short network-failure toast.
 */
package com.selnolio.zanzan.ui.labelcontent;

import android.widget.Toast;

import com.selnolio.zanzan.data.FeedItem;
import com.selnolio.zanzan.ui.LoadingDialog;
import com.selnolio.zanzan.util.CommonUtils;

class VoteErrorCallback implements com.android.volley.Response.ErrorListener {

    final LabelContentActivity activity;
    final String comment;
    final LoadingDialog dialog;
    final FeedItem question;
    final int vote;

    VoteErrorCallback(LabelContentActivity labelContentActivity, String voteComment, LoadingDialog loadingDialog, FeedItem feedItem, int value) {
        activity = labelContentActivity;
        comment = voteComment;
        dialog = loadingDialog;
        question = feedItem;
        vote = value;
    }

    public void onErrorResponse(final com.android.volley.VolleyError error) {
        // For a TimeoutError the vote is applied as on success. With no comment, both branches
        // do nothing.
        if (error != null && error instanceof com.android.volley.TimeoutError) {
            // A null comment is treated the same as an empty one.
            if (comment != null && comment.length() > 0) {
                dialog.dismiss();
                LabelContentActivity.applyVote(activity, question, vote);
            }
        } else {
            // The vote is not applied here, so the question's counts stay as they were before the
            // failed request.
            if (comment != null && comment.length() > 0) {
                dialog.dismiss();
                CommonUtils.showToastText(activity.context, "投票失败，请检查网络并重新试试 ", Toast.LENGTH_SHORT);
            }
        }
    }
}
