/*
 * Set on the underlined guide link. It empties the form and shows it in place of the success view,
 * the same result as CloseGuideClickListener.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

class GuideLinkClickListener implements View.OnClickListener {


    GuideLinkClickListener(PublishQuestionFragment fragment) {
        this.fragment=fragment;
    }

    final  PublishQuestionFragment fragment;

    @Override
    public void onClick(View v) {
        fragment.resetForm();
        fragment.formView.setVisibility(View.VISIBLE);
        fragment.successView.setVisibility(View.GONE);
    }
}
