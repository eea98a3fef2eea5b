/*
 * Handles taps on the remark name by opening SetNameActivity with the remark-editing title and
 * label resources.
 */
package com.selnolio.zanzan.ui.personal;

import android.view.View;
import android.view.View.OnClickListener;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.ui.main.SetNameActivity;

class EditNameClickListener implements OnClickListener {
    final PersonalProfileActivity activity;

    EditNameClickListener(PersonalProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The remark name is read from remarkNameView when the tap happens, so the editor opens
        // with whatever text the view shows at that moment.
        SetNameActivity.startWithResIds(activity, activity.remarkNameView.getText().toString(),
                R.string.edit_remark, R.string.remark_name);
    }
}
