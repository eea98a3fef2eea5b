/*
 * Turns the picked date into a zero-padded year-month-day string, sends it as a profile update for
 * the logged-in user with every other profile argument null or -1, and shows the age computed from
 * that string.
 */
package com.selnolio.zanzan.ui.settting;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.util.CommonUtils;

class DateSetListener implements DatePickerDialog.OnDateSetListener {

    final BirthdayClickListener owner;

    DateSetListener(BirthdayClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day)
    {
        // Nothing is saved when the picker is no longer shown or CancelFlagListener has recorded a
        // cancel.
        if(!datePicker.isShown() || this.owner.activity.dialogCancelled)
        {
            return;
        }
        // DatePicker months start at 0, so 2000 with month 2 and day 5 becomes "03" and "05",
        // giving 2000-03-05.
        String monthStr = (month + 1) < 10 ? ("0" + String.valueOf(month + 1)) : String.valueOf(month + 1);
        String dayStr = day < 10 ? "0" + String.valueOf(day) : String.valueOf(day);
        String formattedDate = String.valueOf(year) + "-" + monthStr + "-" + dayStr;
        this.owner.activity.updateProfile(UserHelper.loadUserInfo().uid, null, null, -1, null, null, formattedDate);
        String ageText = String.valueOf(CommonUtils.calculateAge(formattedDate)) + "岁";
        this.owner.activity.ageText.setText(ageText);
        this.owner.activity.dialogCancelled = false;
    }
}
