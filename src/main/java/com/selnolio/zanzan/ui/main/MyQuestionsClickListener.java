/*
 * Same pattern as the comments row: it holds MainFeedFragment and starts QuestionListActivity with
 * the fragment's context, which onAttach set to the host activity.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.ui.mycontentlist.QuestionListActivity;

class MyQuestionsClickListener implements View.OnClickListener {
    final MainFeedFragment fragment;

    MyQuestionsClickListener(MainFeedFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens the full list of the user's questions (QuestionListActivity) from the header row.
     */
    @Override
    public void onClick(View v) {
        QuestionListActivity.start(fragment.context);
    }
}
