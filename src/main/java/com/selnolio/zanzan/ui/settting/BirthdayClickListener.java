/*
 * Opens a date picker for the birthday, preset from the stored profile's yyyy-MM-dd string or else
 * today's date, with DateSetListener receiving the chosen date and CancelFlagListener handling
 * cancellation.
 */
package com.selnolio.zanzan.ui.settting;

import android.app.DatePickerDialog;
import android.view.View;

import com.selnolio.zanzan.UserHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class BirthdayClickListener implements View.OnClickListener {

	final EditProfileActivity activity;

	BirthdayClickListener(EditProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		DateSetListener dateSetListener = new DateSetListener(BirthdayClickListener.this);
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Date birthdate = null;
		int birthYear = 0;
		int birthMonth = 0;
		int birthDay = 0;

		try {
			birthdate = df.parse(UserHelper.loadUserInfo().birthday);
			// Date fields are offset: getYear counts from 1900 and getMonth from zero, so
			// "1990-05-03" gives 1990, 4 and 3, the form DatePickerDialog expects.
			birthYear = birthdate.getYear() + 1900;
			birthMonth = birthdate.getMonth();
			birthDay = birthdate.getDate();
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// A failed parse leaves birthdate null, so the picker falls back to today; Calendar.MONTH
		// is zero-based as well.
		if (birthdate == null || birthYear <= 0) {
			//使用当前日期作为缺省值
			Calendar calendar = Calendar.getInstance();
			birthYear = calendar.get(Calendar.YEAR);
			birthMonth = calendar.get(Calendar.MONTH);
			birthDay = calendar.get(Calendar.DATE);
		}

		DatePickerDialog dialog = new PlainDatePickerDialog(BirthdayClickListener.this,
				BirthdayClickListener.this.activity.context, dateSetListener, birthYear,
				birthMonth, birthDay);
		// Cancelling by the back key or by a touch outside both reach the cancel listener.
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnCancelListener(new CancelFlagListener(BirthdayClickListener.this));
		// a picker cancelled before does not drop this one's choice
		BirthdayClickListener.this.activity.dialogCancelled = false;
		dialog.show();
	}

}
