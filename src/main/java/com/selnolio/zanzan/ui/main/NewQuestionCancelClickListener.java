/*
 * Set on the reset button. It posts a publish-state event carrying 0 on the default event bus and
 * shows the form again. It does not call resetForm, so the form's content is left as it is.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import de.greenrobot.event.EventBus;

import com.selnolio.zanzan.event.PublishStateEvent;

class NewQuestionCancelClickListener implements View.OnClickListener {
    NewQuestionCancelClickListener(PublishQuestionFragment fragment) {
        this.fragment=fragment;
    }

    final PublishQuestionFragment fragment;

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new PublishStateEvent(0));
        fragment.successView.setVisibility(View.GONE);
        fragment.formView.setVisibility(View.VISIBLE);
    }
}
