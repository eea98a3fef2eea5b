/*
 * Handles a tap on the cover photo: it takes focus off the question box, moves focus to the root
 * view, restores the notice view and hides the keyboard. It then opens the dialog that offers the
 * three image sources.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.util.CommonUtils;

class AddImageClickListener  implements View.OnClickListener {
    AddImageClickListener(PublishQuestionFragment fragment) {
        this.fragment=fragment;
    }

    final PublishQuestionFragment fragment;
    @Override
    public void onClick(View v) {
        fragment.questionEdit.clearFocus();
        fragment.rootView.requestFocus();
        fragment.activity.showNoticeView();
        CommonUtils.hideKeyboard(fragment.activity, fragment.questionEdit);
        fragment.showImageSourceDialog(fragment.activity);
    }
}
