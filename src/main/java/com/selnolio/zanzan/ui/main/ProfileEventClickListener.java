/*
 * Posts a PublishStateEvent built with 4 to the default event bus when clicked; it is attached to
 * the fragment's empty question view.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.event.PublishStateEvent;

class ProfileEventClickListener implements View.OnClickListener {
    final MainFeedFragment fragment;

    ProfileEventClickListener(MainFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        de.greenrobot.event.EventBus.getDefault().post(new PublishStateEvent(4));
    }
}
