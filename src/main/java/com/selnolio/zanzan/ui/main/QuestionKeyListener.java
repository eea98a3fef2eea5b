/*
 * On the back key, ends editing of the question box: it restores the notice view, takes focus off
 * the box and hides the keyboard.
 */
package com.selnolio.zanzan.ui.main;

import android.view.KeyEvent;
import android.view.View;

import com.selnolio.zanzan.util.CommonUtils;

class QuestionKeyListener implements View.OnKeyListener {
    QuestionKeyListener(PublishQuestionFragment fragment) {
        this.fragment=fragment;
    }

    final PublishQuestionFragment fragment;

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.activity.showNoticeView();
            fragment.questionEdit.clearFocus();
            CommonUtils.hideKeyboard(fragment.activity, fragment.questionEdit);
        }
        // Returning false leaves the key unconsumed, so back still goes on to normal handling.
        // There is no action check, so the steps run for both key down and key up.
        return false;
    }
}
