/*
 * Starts a fresh search when the search button is tapped: resets the page offset to 0, empties the
 * grid, requests the first page with the current text and hides the keyboard. Offset 0 is what
 * makes searchImages show its dialog.
 */
package com.selnolio.zanzan.ui.imagesearch;

import android.view.View;

import com.selnolio.zanzan.util.CommonUtils;

class SearchClickListener implements View.OnClickListener {

    final ImageSearchActivity activity;

    SearchClickListener(ImageSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.nextOffset = 0;
        activity.adapter.clear();
        activity.searchImages(activity.searchInput.getText().toString(), activity.nextOffset);
        activity.searchInput.clearFocus();
        CommonUtils.hideKeyboard(activity.context, activity.searchInput);
    }
}
