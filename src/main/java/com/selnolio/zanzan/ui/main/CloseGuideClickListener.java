/*
 * Set on the success view shown after publishing. A tap empties the form and shows the form again
 * in place of the success view.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

class CloseGuideClickListener implements View.OnClickListener {
    CloseGuideClickListener(PublishQuestionFragment fragment) {
        this.fragment=fragment;
    }

    final PublishQuestionFragment fragment;
    @Override
    public void onClick(View v) {
        fragment.resetForm();
        fragment.successView.setVisibility(View.GONE);
        fragment.formView.setVisibility(View.VISIBLE);
    }
}
