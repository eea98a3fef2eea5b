/*
 * Opens the new-question guide screen by passing the main activity's requestFragment to
 * NewQuestionGuideActivity.start.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.ui.main.newquestionguide.NewQuestionGuideActivity;

class NewQuestionGuideClickListener implements View.OnClickListener {
    NewQuestionGuideClickListener(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;

    @Override
    public void onClick(View v) {
        NewQuestionGuideActivity.start(activity.requestFragment);
    }
}
