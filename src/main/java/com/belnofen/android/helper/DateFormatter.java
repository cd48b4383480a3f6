/*
 * Turns Calendar, Date and timestamp-string values into display text with SimpleDateFormat, and
 * getNextDay returns a calendar one day ahead of now. Each method builds its own formatter, so no
 * state is shared between calls, and month and weekday names follow the device's default locale.
 * The String overloads first parse a "yyyy-MM-dd HH:mm:ss" timestamp and return "Error" when
 * parsing fails.
 */
package com.belnofen.android.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFormatter {
	
	/**
	 * Pattern d leaves the day unpadded and hh with a gives a 12-hour clock, so day 3 at 14:05
	 * prints the day as "3" and the time as "02:05 PM".
	 */
	public static String getFormattedDateTimeWithoutWeekDay( Calendar calendar ) {
		SimpleDateFormat dateformat = new SimpleDateFormat("MMM d yyyy, hh:mm a");
		return dateformat.format(calendar.getTime());
	}
	
	/**
	 * Same layout as above, but dd pads the day to two digits, so day 3 prints as "03".
	 */
	public static String getFormattedDateTimeWithoutWeekDayWithTwoDigitsDate( Calendar calendar ) {
		SimpleDateFormat dateformat = new SimpleDateFormat("MMM dd yyyy, hh:mm a");
		return dateformat.format(calendar.getTime());
	}
	
	public static String getFormattedDateTimeWithWeekDay( Calendar calendar ) {
		SimpleDateFormat dateformat = new SimpleDateFormat("EEEE, MMM d yyyy, hh:mm a");
		return dateformat.format(calendar.getTime());
	}
	
	/**
	 * The quotes make at literal text; unquoted, a would print the AM/PM marker and t is not a
	 * pattern letter, so the constructor would throw IllegalArgumentException.
	 */
	public static String getFormattedDateTimeWithWeekDayWithAt( Calendar calendar ) {
		SimpleDateFormat dateformat = new SimpleDateFormat("MMM dd yyyy 'at' hh:mm a");
		return dateformat.format(calendar.getTime());
	}
	
	public static String getFormattedDateTimeWithWeekDayWithAt( Date date ) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		SimpleDateFormat dateformat = new SimpleDateFormat("MMM dd yyyy 'at' hh:mm a");
		return dateformat.format(cal.getTime());
	}
	
	/**
	 * Input must match "yyyy-MM-dd HH:mm:ss". If it does not parse, this returns the literal
	 * "Error" instead of throwing, so callers always get a display string.
	 */
	public static String getFormattedDateTimeWithWeekDayWithAt( String date ) {
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			cal.setTime(dateParser.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
			return "Error";
		}
		SimpleDateFormat dateformat = new SimpleDateFormat("MMM dd yyyy 'at' hh:mm a");
		return dateformat.format(cal.getTime());
	}
	
	public static String getFormattedDateOnly( Calendar calendar ) {
		SimpleDateFormat dateformat = new SimpleDateFormat("MMM dd yyyy");
		return dateformat.format(calendar.getTime());
	}
	
	/**
	 * Parses and fails like the timestamp overload above, returning "Error" on bad input, but its
	 * output puts a comma after the day, which the Calendar overload does not.
	 */
	public static String getFormattedDateOnly( String date ) {
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			cal.setTime(dateParser.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
			return "Error";
		}
		SimpleDateFormat dateformat = new SimpleDateFormat("MMM dd, yyyy");
		return dateformat.format(cal.getTime());
	}
	
	public static String getFormattedLabel( Calendar calendar ) {
		// No separator between the parts, so the label is the month abbreviation followed directly
		// by a two-digit day.
		SimpleDateFormat dateformat = new SimpleDateFormat("MMMdd");
		return dateformat.format(calendar.getTime());
	}
	
	public static Calendar getNextDay() {
		Calendar c = Calendar.getInstance();
		// add carries over the ends of months and years, and the time of day stays at the current
		// moment.
		c.add(Calendar.DAY_OF_MONTH, 1);
		return c;
	}
	
	public static String getWeekDayOnly( Calendar calendar ) {
		SimpleDateFormat dateformat = new SimpleDateFormat("EEE");
		return dateformat.format(calendar.getTime());
	}
	
	public static String getTimeOnly( int hour, int min ) {
		Calendar c = Calendar.getInstance();
		// Calendar is lenient by default, so an hour of 25 rolls over to 01 the next day; hour 14
		// with minute 5 prints "02:05 PM", and the current seconds are kept but not shown.
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, min);
		SimpleDateFormat dateformat = new SimpleDateFormat("hh:mm a");
		return dateformat.format(c.getTime());
	}

}
