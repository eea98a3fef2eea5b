/*
 * Click handler that opens GalleryActivity on a one-image list holding the question's imageUrl,
 * starting at index 0. The list is built on every click, so it always carries the imageUrl current
 * at click time.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

import com.selnolio.zanzan.data.Answer2;
import com.selnolio.zanzan.ui.activity.GalleryActivity;

import java.util.ArrayList;

class ExploreImageClickListener implements View.OnClickListener {

    final ExploreQuestionDetailActivity activity;
    final Answer2 question;

    ExploreImageClickListener(ExploreQuestionDetailActivity activity, Answer2 question) {
        this.activity = activity;
        this.question = question;
    }

    @Override
    public void onClick(View view) {
        ArrayList<String> images = new ArrayList<String>();
        images.add(question.imageUrl);
        GalleryActivity.start(activity.context, images, 0);
    }
}
