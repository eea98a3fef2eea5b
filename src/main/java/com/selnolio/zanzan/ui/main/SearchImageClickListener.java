/*
 * Opens the image search screen from the fragment and records an analytics event. The fragment
 * reads a chosen path back under request 1010.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.ui.imagesearch.ImageSearchActivity;
import com.stats.agent.Analytics;

class SearchImageClickListener implements View.OnClickListener {
    SearchImageClickListener(PublishQuestionFragment fragment) {
        this.fragment=fragment;
    }

    final PublishQuestionFragment fragment;
    @Override
    public void onClick(View v) {
        ImageSearchActivity.launch(fragment);
        Analytics.trackEvent(fragment.activity, "publish_searchpic");

    }
}
