/*
 * A TextWatcher for the message input whose three callbacks have empty bodies, so edits change no
 * state here; it keeps the TalkMessageListActivity passed at construction.
 */
package com.selnolio.zanzan.ui.talk;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Registered on the message input but reacts to no edits. The send button follows the input's
 * focus (InputFocusListener), and sending trims the text (SendMessageClickListener).
 */
class InputTextWatcher implements TextWatcher {

    final TalkMessageListActivity activity;

    InputTextWatcher(TalkMessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
