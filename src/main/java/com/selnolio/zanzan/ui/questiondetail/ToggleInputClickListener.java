/*
 * Each tap flips activity.isFavorite and moves the keyboard the other way: false becomes true and
 * hides the keyboard, while true becomes false and shows it.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import com.selnolio.zanzan.util.CommonUtils;

/**
 * Toggles the input panel and the soft keyboard
 */
class ToggleInputClickListener implements View.OnClickListener
{
    private final ExploreQuestionDetailActivity activity;

    ToggleInputClickListener(ExploreQuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public void onClick(View v) {
        if (!activity.isFavorite) {
            activity.isFavorite = true;
            CommonUtils.hideKeyboard(activity.context, activity.inputEdit);
        } else {
            activity.isFavorite = false;
            CommonUtils.showKeyboard(activity.context, activity.inputEdit);
        }
        // setFavoriteState runs after the flip so it gets the new value, and focus returns to the
        // input in both cases.
        activity.setFavoriteState(activity.isFavorite);
        activity.inputEdit.requestFocus();
    }
}
