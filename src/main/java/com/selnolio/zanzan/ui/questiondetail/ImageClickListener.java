/*
 * Click handler that bindHeader in QuestionDetailActivity attaches to the cover image. Each click
 * builds a one-entry list from the question's current imageUrl and opens GalleryActivity at index
 * 0.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

import com.selnolio.zanzan.data.Answer2;
import com.selnolio.zanzan.ui.activity.GalleryActivity;

import java.util.ArrayList;

class ImageClickListener implements View.OnClickListener {

    final QuestionDetailActivity activity;
    final Answer2 question;

    ImageClickListener(QuestionDetailActivity activity, Answer2 question) {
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
