/*
 * Switches between an extra input panel and the soft keyboard. The icon's tag holds a Boolean that
 * records whether the panel is showing. Each click flips that flag, swaps the icon image, shows or
 * hides the panel, and does the opposite with the keyboard. Focus always returns to the input
 * field.
 */
package com.selnolio.zanzan.ui.talk;

import android.view.View;
import android.widget.ImageView;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.util.CommonUtils;

class PanelToggleClickListener
    implements android.view.View.OnClickListener {
    final ImageView icon;
    final View panel;
    final TalkMessageListActivity activity;

    PanelToggleClickListener(TalkMessageListActivity activity, ImageView imageview, View view) {
        super();
        this.activity = activity;
        icon = imageview;
        panel = view;
    }

    @Override
	public void onClick(View view) {
        // The icon's tag must already hold a Boolean before the first click, since it is cast and
        // unboxed here.
        if (!(Boolean) icon.getTag()) {
            icon.setTag(new Boolean(true));
            icon.setImageResource(R.drawable.nxtu_input_keyboard_normal);
            panel.setVisibility(View.VISIBLE);
            CommonUtils.hideKeyboard(activity.context, activity.inputText);
        } else {
            icon.setTag(new Boolean(false));
            icon.setImageResource(R.drawable.nxtu_input_panel_normal);
            panel.setVisibility(View.GONE);
            CommonUtils.showKeyboard(activity.context, activity.inputText);
        }
        activity.inputText.requestFocus();
    }
}
