/*
 * Confirm action of the report dialog: with no TalkMessage attached to the activity it reports the
 * whole talk, otherwise it reports that message's comment.
 */
package com.selnolio.zanzan.ui.talk;

import android.view.View;

class ReportConfirmListener implements View.OnClickListener {
    final MoreOptionsClickListener listener;

    ReportConfirmListener(MoreOptionsClickListener optionClickListeners)
    {
        this.listener = optionClickListeners;
    }

    @Override
    public void onClick(View view)
    {
        if (this.listener.activity.talkData == null)
        {
            this.listener.activity.reportTalk();
            return;
        }
        this.listener.activity.reportComment(this.listener.activity.talkData);
    }
}
