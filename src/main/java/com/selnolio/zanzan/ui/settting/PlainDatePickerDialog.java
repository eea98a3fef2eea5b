/*
 * Extends the platform DatePickerDialog, passing the date-set listener and the starting year,
 * month and day straight to it and holding the owning BirthdayClickListener; its onDateChanged
 * only calls the base version.
 */
package com.selnolio.zanzan.ui.settting;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

class PlainDatePickerDialog extends DatePickerDialog {
    final BirthdayClickListener owner;

    PlainDatePickerDialog(BirthdayClickListener owner, Context context, DatePickerDialog.OnDateSetListener dateSetListener, int year, int month, int date)
    {
        super(context, dateSetListener, year, month, date);
        this.owner = owner;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day)
    {
        super.onDateChanged(view, year, month, day);
    }
}
