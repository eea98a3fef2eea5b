/*
 * Sends a down vote (-1) for the question bound at construction; the typed comment goes with it
 * only while the editor is open, otherwise an empty string is sent.
 */
package com.selnolio.zanzan.ui.labelcontent;

import android.view.View;
import android.widget.Toast;

import com.selnolio.zanzan.data.FeedItem;
import com.selnolio.zanzan.util.CommonUtils;

class DownVoteClickListener implements View.OnClickListener {

    final LabelContentActivity activity;
    final FeedItem question;

    DownVoteClickListener(LabelContentActivity labelContentActivity, FeedItem feedItem) {
        activity = labelContentActivity;
        question = feedItem;
    }

    public void onClick(View v) {
        // The limit is checked on the untrimmed text, so 101 characters including trailing spaces
        // are rejected with a toast and no vote is sent.
        if (activity.commentInput.getText().toString().length() <= 100) {
            String comment = activity.commentInput.getText().toString().trim();
            if (activity.openEditorView.getVisibility() == View.VISIBLE) {
                comment = "";
            }
            LabelContentActivity.submitVote(activity, question, -1, comment, false);
        } else {
            CommonUtils.showToastText(activity.context, "评论太长啦，改改吧", Toast.LENGTH_SHORT);
        }
    }
}
