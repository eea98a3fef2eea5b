/*
 * Text watcher that ImageSearchActivity registers on the search input. All three callbacks have
 * empty bodies, so edits in the field start no search by themselves.
 */
package com.selnolio.zanzan.ui.imagesearch;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {

    final ImageSearchActivity activity;

    SearchTextWatcher(ImageSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
