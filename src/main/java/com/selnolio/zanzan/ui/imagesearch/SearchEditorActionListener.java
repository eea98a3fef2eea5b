package com.selnolio.zanzan.ui.imagesearch;

import android.view.KeyEvent;
import android.widget.TextView;

import com.selnolio.zanzan.util.CommonUtils;

/**
 * Starts a fresh search when Enter is pressed in the input field.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final ImageSearchActivity activity;

    SearchEditorActionListener(ImageSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // keyEvent is null when the action comes from the soft keyboard's action button
        if (keyEvent == null || keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // Offset 0 marks a fresh search, so the dialog is shown and the response replaces the
            // items.
            activity.nextOffset = 0;
            activity.adapter.clear();
            activity.searchImages(activity.searchInput.getText().toString(), activity.nextOffset);
            activity.searchInput.clearFocus();
            CommonUtils.hideKeyboard(activity.context, activity.searchInput);

            // Only Enter and the keyboard's action are consumed; every other key returns false and
            // keeps its default handling.
            return true;
        }
        return false;
    }
}
