/*
 * Volley success callback for a question detail request. It parses the response string with
 * JsonParser.parseUserProfile and writes the poster's avatar, nickname, age and gender into the
 * activity's header views. A null parse result leaves the header untouched.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

import com.android.volley.Response;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.image.ImageLoaderHolder;
import com.selnolio.zanzan.data.JsonParser;
import com.selnolio.zanzan.data.QuestionDetail;

class QuestionDetailBinder implements Response.Listener<String> {
    private final ExploreQuestionDetailActivity activity;
    QuestionDetailBinder(ExploreQuestionDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(String content) {
        QuestionDetail detail = JsonParser.parseUserProfile(content);
        if (detail != null) {
            activity.avatarImage.setDefaultImageResId(R.drawable.default_avatar);
            // A null or empty avatar URL passes null so the default avatar shows; otherwise a
            // fixed query suffix is appended.
            if (detail.avatarUrl != null && detail.avatarUrl.length() > 0) {
                activity.avatarImage.setImageUrl(detail.avatarUrl + "?imageView2/5/w/180/h/180/q/80",
                        ImageLoaderHolder.getInstance().getImageLoader());
            } else {
                activity.avatarImage.setImageUrl(null, null);
            }
            activity.nicknameView.setText(detail.nickname);
            // When age is missing, the view is hidden entirely rather than blanked.
            if (detail.age != null && detail.age.length() > 0) {
                activity.ageView.setVisibility(View.VISIBLE);
                activity.ageView.setText(detail.age);
            } else {
                activity.ageView.setVisibility(View.GONE);
            }
            activity.genderIcon.setVisibility(View.VISIBLE);
            // Gender 1 gives the male icon; every other value, including 0, gives the female one.
            activity.genderIcon.setImageResource(detail.gender == 1 ? R.drawable.male_small
                    : R.drawable.female_small);
        }
    }
}
