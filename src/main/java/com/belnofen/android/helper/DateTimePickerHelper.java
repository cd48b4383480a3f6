/*
 * Chains a date dialog and a time dialog into a single date-and-time pick, then reports the result
 * to a listener along with the caller's id. show() opens the date dialog, onDateSet writes year,
 * month and day into the selected calendar and opens the time dialog, and onTimeSet writes hour
 * and minute, marks the value set and calls the listener. setDateTime seeds both dialogs and the
 * selection, and getDateTime returns null until a value has been set.
 */
package com.belnofen.android.helper;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;

public class DateTimePickerHelper implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
	
	private Context mContext;
	private int mId;
	private Calendar mCalendarCurrent;
	/**
	 * Starts at the construction moment; neither dialog sets seconds or milliseconds, so those
	 * keep that moment's values.
	 */
	private Calendar mSelectedCalendar;
	private boolean mIsDateTimeSet;
	private DateTimeSetListener mListener;
	
	private DatePickerDialog datePickerDialog;
	private TimePickerDialog timePickerDialog;

	public DateTimePickerHelper(Context context, int id, boolean setMinDateToToday, DateTimeSetListener listener) {
		mContext = context;
		mListener = listener;
		
		// Handed back unchanged in onDateTimeSet, so one listener can tell several helpers apart.
		mId = id;
		mIsDateTimeSet = false;
		
		mCalendarCurrent = Calendar.getInstance();
		mSelectedCalendar = Calendar.getInstance();
		
		datePickerDialog = new DatePickerDialog(mContext, this, mCalendarCurrent.get(Calendar.YEAR), mCalendarCurrent.get(Calendar.MONTH), mCalendarCurrent.get(Calendar.DAY_OF_MONTH));
		if ( setMinDateToToday )
			datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
		// false selects the 12-hour layout of the time dialog.
		timePickerDialog = new TimePickerDialog(mContext, this, mCalendarCurrent.get(Calendar.HOUR_OF_DAY), mCalendarCurrent.get(Calendar.MINUTE), false);
	}
	
	public void show() {
		datePickerDialog.show();
	}
	
	public void setDateTime(Calendar date) {
		// Keeps the caller's own Calendar rather than a copy, so later picks change that object,
		// and getDateTime returns it.
		mSelectedCalendar = date;
		mIsDateTimeSet = true;
		// The pickers open at the stored date and time, not at the moment they were built.
		datePickerDialog.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
		timePickerDialog.updateTime(date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE));
	}
	
	public Calendar getDateTime() {
		return mIsDateTimeSet ? mSelectedCalendar : null;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		mSelectedCalendar.set(Calendar.YEAR, year);
		mSelectedCalendar.set(Calendar.MONTH, monthOfYear);
		mSelectedCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		
		timePickerDialog.show();
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		mSelectedCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
		mSelectedCalendar.set(Calendar.MINUTE, minute);
		
		if ( mListener != null ) {
			mIsDateTimeSet = true;
			// The listener gets the same Calendar instance on every pick; if it keeps that
			// reference without copying it, the next pick will change it.
			mListener.onDateTimeSet(mId, mSelectedCalendar);
		}
	}
	
	public interface DateTimeSetListener {
		public void onDateTimeSet( int id, Calendar calendar );
	}
}
