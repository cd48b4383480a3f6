/*
 * Turns a medicine's reminder times into stored alarm records. addMedicineAlarmsToDatabase picks
 * one of six builders from the continuous flag and the frequency string. Each builder reads the
 * medicine's reminders, copies each reminder's hour and minute onto a calendar that starts today,
 * and saves MedicineAlarm records, each with a fresh id. The continuous builders save repeating
 * alarms with a day interval of 1, 7 or the stored count, while the fixed builders save one
 * non-repeating alarm, with interval -1, for each matching day within the day limit.
 */
package com.belnofen.android.helper;

import com.belnofen.android.model.Medicine;
import com.belnofen.android.model.MedicineAlarm;
import com.belnofen.android.model.MedicineReminder;

import java.util.Calendar;
import java.util.List;

public class MedicineAlarmDbHelper {
	
	private static final String TAG = "alarm-medicine";

	// Each alarm needs its own id, the request code of its PendingIntent: ids start from the clock
	// and pass over any id a stored alarm holds, also one saved by an earlier run of the app.
	private static int newAlarmId() {
		// The cast keeps only the low 32 bits of the millisecond clock, so a starting id can be
		// negative; the loop then counts up to the first id that no stored alarm uses.
		int alarmId = (int) System.currentTimeMillis();
		while (MedicineAlarm.getMedicineAlarm(alarmId) != null) alarmId++;
		return alarmId;
	}
	
	public static void addMedicineAlarmsToDatabase(Medicine medicine) {
		// Nothing is created when the reminder is off, or when the frequency string matches none
		// of the three exact values below.
		if ( medicine.isReminderOn() ) {
			if ( medicine.isContinuous() ) {
				if ( medicine.getIntakeFrequency().equals("Everyday")) {
					setContinuousAlarmEveryday(medicine);
				} else if ( medicine.getIntakeFrequency().equals("Specific Days")) {
					setContinuousAlarmInSpecificDays(medicine);
				} else if ( medicine.getIntakeFrequency().equals("Days Interval")) {
					setContinuousAlarmInDaysInterval(medicine);
				}
			} else {
				if ( medicine.getIntakeFrequency().equals("Everyday")) {
					setFixedAlarmEveryday(medicine);
				} else if ( medicine.getIntakeFrequency().equals("Specific Days")) {
					setFixedAlarmInSpecificDays(medicine);
				} else if ( medicine.getIntakeFrequency().equals("Days Interval")) {
					setFixedAlarmInDaysInterval(medicine);
				}
			}
		}
	}
	
	private static void setContinuousAlarmEveryday(Medicine medicine) {
		List<MedicineReminder> reminders = MedicineReminder.getRemindersOfMedicine(medicine.getId());
		
		for ( MedicineReminder reminder : reminders ) {
			Calendar calendar = Calendar.getInstance();
			// Only hour and minute come from the reminder; the date is today, and the time of day
			// is not compared with now.
			calendar.set(Calendar.HOUR_OF_DAY, reminder.getAlarmTime().get(Calendar.HOUR_OF_DAY));
			calendar.set(Calendar.MINUTE, reminder.getAlarmTime().get(Calendar.MINUTE));
			
			MedicineAlarm alarm = new MedicineAlarm();
			alarm.setAlarmId(newAlarmId());
			alarm.setMedicine(medicine);
			alarm.setRepeating(true);
			alarm.setAlarmTime(calendar);
			alarm.setDayInterval(1);
			alarm.save();
		}
	}
	
	private static void setContinuousAlarmInSpecificDays(Medicine medicine) {
		// one '0'/'1' flag per weekday, Sunday first
		char[] intakeDays = medicine.getIntakeDaysCount().toCharArray();
		List<MedicineReminder> reminders = MedicineReminder.getRemindersOfMedicine(medicine.getId());
		
		for ( MedicineReminder reminder : reminders ) {
			Calendar calendar = Calendar.getInstance();
			// Starting one day back, with the add at the top of the loop, makes the first pass
			// land on today.
			calendar.add(Calendar.DAY_OF_MONTH, -1);
			calendar.set(Calendar.HOUR_OF_DAY, reminder.getAlarmTime().get(Calendar.HOUR_OF_DAY));
			calendar.set(Calendar.MINUTE, reminder.getAlarmTime().get(Calendar.MINUTE));
			
			// Seven passes visit each weekday once, and each saved alarm repeats every 7 days, so
			// each flagged weekday gets exactly one repeating record per reminder.
			for ( int day = 0; day < 7; day++ ) {
				calendar.add(Calendar.DAY_OF_MONTH, 1);

				// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives the
				// flag index; with flags "1000001", a Wednesday start creates alarms on the coming
				// Saturday and Sunday. A string shorter than 7 flags can throw
				// ArrayIndexOutOfBoundsException.
				if ( String.valueOf(intakeDays[calendar.get(Calendar.DAY_OF_WEEK) - 1]).equals("1") ) {
					MedicineAlarm alarm = new MedicineAlarm();
					alarm.setAlarmId(newAlarmId());
					alarm.setMedicine(medicine);
					alarm.setRepeating(true);
					alarm.setDayInterval(7);
					alarm.setAlarmTime(calendar);
					alarm.save();
				}
			}
		}
	}
	
	private static void setContinuousAlarmInDaysInterval(Medicine medicine) {
		// A non-numeric count makes Integer.valueOf throw NumberFormatException, and no alarms are
		// saved.
		int daysInterval = Integer.valueOf(medicine.getIntakeDaysCount());
		List<MedicineReminder> reminders = MedicineReminder.getRemindersOfMedicine(medicine.getId());
		
		for ( MedicineReminder reminder : reminders ) {
			Calendar calendar = Calendar.getInstance();
			calendar.set(Calendar.HOUR_OF_DAY, reminder.getAlarmTime().get(Calendar.HOUR_OF_DAY));
			calendar.set(Calendar.MINUTE, reminder.getAlarmTime().get(Calendar.MINUTE));
			
			MedicineAlarm alarm = new MedicineAlarm();
			alarm.setAlarmId(newAlarmId());
			alarm.setMedicine(medicine);
			alarm.setRepeating(true);
			// Each reminder starts today at its own hour and minute, with the day count stored as
			// the repeat interval.
			alarm.setDayInterval(daysInterval);
			alarm.setAlarmTime(calendar);
			alarm.save();
		}
	}
	
	private static void setFixedAlarmEveryday(Medicine medicine) {		
		// A fixed course saves one non-repeating alarm per day rather than a single repeating
		// record; a limit of 0 or less saves none.
		int limitOfDays = Integer.valueOf(medicine.getLimitOfNumberOfDays());
		List<MedicineReminder> reminders = MedicineReminder.getRemindersOfMedicine(medicine.getId());
		
		for ( MedicineReminder reminder : reminders ) {
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DAY_OF_MONTH, -1);
			calendar.set(Calendar.HOUR_OF_DAY, reminder.getAlarmTime().get(Calendar.HOUR_OF_DAY));
			calendar.set(Calendar.MINUTE, reminder.getAlarmTime().get(Calendar.MINUTE));
			
			for(int day=0; day< limitOfDays; day++) {
				calendar.add(Calendar.DAY_OF_MONTH, 1);
				
				MedicineAlarm alarm = new MedicineAlarm();
				alarm.setAlarmId(newAlarmId());
				alarm.setMedicine(medicine);
				alarm.setRepeating(false);
				alarm.setDayInterval(-1);
				alarm.setAlarmTime(calendar);
				// The order matters: newAlarmId() skips only ids that are already stored, so each
				// alarm is saved before the next id is drawn.
				alarm.save();
			}
		}
	}
	
	private static void setFixedAlarmInSpecificDays(Medicine medicine) {
		int limitOfDays = Integer.valueOf(medicine.getLimitOfNumberOfDays());
		// one '0'/'1' flag per weekday, Sunday first
		char[] intakeDays = medicine.getIntakeDaysCount().toCharArray();
		List<MedicineReminder> reminders = MedicineReminder.getRemindersOfMedicine(medicine.getId());
		
		for ( MedicineReminder reminder : reminders ) {
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DAY_OF_MONTH, -1);
			calendar.set(Calendar.HOUR_OF_DAY, reminder.getAlarmTime().get(Calendar.HOUR_OF_DAY));
			calendar.set(Calendar.MINUTE, reminder.getAlarmTime().get(Calendar.MINUTE));
			
			// The limit counts calendar days, not doses, so days whose flag is '0' still use up
			// part of the limit.
			for(int day=0; day< limitOfDays; day++) {
				calendar.add(Calendar.DAY_OF_MONTH, 1);
				
				if ( String.valueOf(intakeDays[calendar.get(Calendar.DAY_OF_WEEK) - 1]).equals("1") ) {
					MedicineAlarm alarm = new MedicineAlarm();
					alarm.setAlarmId(newAlarmId());
					alarm.setMedicine(medicine);
					alarm.setRepeating(false);
					alarm.setDayInterval(-1);
					alarm.setAlarmTime(calendar);
					alarm.save();
				}
			}
		}
	}
	
	private static void setFixedAlarmInDaysInterval(Medicine medicine) {
		int limitOfDays = Integer.valueOf(medicine.getLimitOfNumberOfDays());
		int daysInterval = Integer.valueOf(medicine.getIntakeDaysCount());
		List<MedicineReminder> reminders = MedicineReminder.getRemindersOfMedicine(medicine.getId());
		
		for ( MedicineReminder reminder : reminders ) {
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DAY_OF_MONTH, -1);
			calendar.set(Calendar.HOUR_OF_DAY, reminder.getAlarmTime().get(Calendar.HOUR_OF_DAY));
			calendar.set(Calendar.MINUTE, reminder.getAlarmTime().get(Calendar.MINUTE));
			
			for(int day=0; day< limitOfDays; day++) {
				calendar.add(Calendar.DAY_OF_MONTH, 1);
				
				// day counts from 0, so today is always included; a limit of 7 with an interval of
				// 3 gives alarms today and 3 and 6 days later. An interval of 0 throws
				// ArithmeticException here.
				if ( day % daysInterval == 0 ) {
					MedicineAlarm alarm = new MedicineAlarm();
					alarm.setAlarmId(newAlarmId());
					alarm.setMedicine(medicine);
					alarm.setRepeating(false);
					alarm.setDayInterval(-1);
					alarm.setAlarmTime(calendar);
					alarm.save();
				}
			}
		}
	}
}
