/*
 * Set on the fragment's root view. A tap outside the question box takes focus off it, moves focus
 * to the root, brings back the notice view and hides the keyboard.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.util.CommonUtils;

class ClearFocusClickListener implements View.OnClickListener {
    ClearFocusClickListener(PublishQuestionFragment fragment) {
        this.fragment=fragment;
    }

    final PublishQuestionFragment fragment;

    @Override
    public void onClick(View v) {
        fragment.questionEdit.clearFocus();
        fragment.rootView.requestFocus();
        fragment.activity.showNoticeView();
        CommonUtils.hideKeyboard(fragment.activity, fragment.questionEdit);
    }
}
