package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

import com.a.a.aa;
import com.a.a.u;

class ExploreLoadErrorListener implements u {
    final ExploreQuestionDetailActivity activity;

    ExploreLoadErrorListener(final ExploreQuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(aa error) {
        // Ends the loading state and shows the list again with whatever it already held. No
        // message is shown.
        activity.showLoading(false);
        activity.listView.setVisibility(View.VISIBLE);
    }
}
