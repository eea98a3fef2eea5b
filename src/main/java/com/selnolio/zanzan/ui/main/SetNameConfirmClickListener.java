/*
 * Confirms a nickname edit on SetNameActivity. An unchanged name finishes with RESULT_CANCELED,
 * and a new name finishes with RESULT_OK and the name under CHANGE_NAME_REQUEST_RESULT.
 */
package com.selnolio.zanzan.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class SetNameConfirmClickListener implements View.OnClickListener{
	SetNameConfirmClickListener(SetNameActivity activity){
		this.activity=activity;
	}
	 final SetNameActivity activity;
	 @Override
	 public void onClick(View v) {
         String newNickname = activity.nameInput.getText().toString();
         // A blank name is taken as unchanged.
         if (newNickname.trim().length() == 0) {
             newNickname = activity.nickname;
         }
         // The comparison is not trimmed, so added spaces count as a change. For example, "abc "
         // differs from "abc".
         if (activity.nickname.equals(newNickname)) {
             activity.setResult(Activity.RESULT_CANCELED);
         } else {
             Intent data = new Intent();
             data.putExtra("CHANGE_NAME_REQUEST_RESULT", newNickname);
             activity.setResult(Activity.RESULT_OK, data);
         }
         activity.finish();
     }
}
