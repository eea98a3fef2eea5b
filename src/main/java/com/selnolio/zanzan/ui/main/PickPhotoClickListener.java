/*
 * Launches the image picker from the fragment, passing 1, and records an analytics event. The
 * fragment's onActivityResult reads a picked image list under request 1001.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.ui.imagepicker.ImagePickerActivity;
import com.stats.agent.Analytics;

class PickPhotoClickListener implements View.OnClickListener {
    PickPhotoClickListener(PublishQuestionFragment fragment) {
        this.fragment = fragment;
    }

    final PublishQuestionFragment fragment;

    @Override
    public void onClick(View v) {
        ImagePickerActivity.launchFromFragment(fragment, 1);
        Analytics.trackEvent(fragment.activity, "publish_photo");
    }
}
