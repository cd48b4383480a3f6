/*
 * Re-registers pending reminders after the device boots. Appointment reminders are scheduled again
 * only if their reminder time is still in the future. For each medicine with reminders switched
 * on, its alarms are gathered into one list: repeating alarms are moved forward to a time still to
 * come, and one-off alarms are kept only if they are still ahead. The list is then handed to
 * AlarmManagerHelper in a single call.
 */
package com.belnofen.android.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belnofen.android.helper.AlarmManagerHelper;
import com.belnofen.android.model.Appointment;
import com.belnofen.android.model.Medicine;
import com.belnofen.android.model.MedicineAlarm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other broadcast action reaches this receiver without effect.
        if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            // restore all appointment alarms
            List<Appointment> appointments = Appointment.getAllAppointments();
            for (Appointment appointment : appointments) {
                // The comparison is strict, so a reminder due at exactly this moment or earlier is
                // dropped rather than fired late.
                if ((appointment.getReminderDateTime() != null) && (appointment.getReminderDateTime().getTimeInMillis() > Calendar.getInstance().getTimeInMillis()))
                    AlarmManagerHelper.setAlarmForAppointment(context, appointment);
            }
            // restore all medicine alarms
            List<MedicineAlarm> alarmList = new ArrayList<>();
            List<Medicine> medicineList = Medicine.getAllMedicines();
            for(Medicine medicine : medicineList){
                if(medicine.isReminderOn()){
                    List<MedicineAlarm> alarms = MedicineAlarm.getAlarmsOfMedicine(medicine.getId());
                    for(MedicineAlarm alarm : alarms){
                        // A repeating alarm whose time passed while the device was off moves on
                        // by its day interval to the first time still to come.
                        if(alarm.isRepeating()){
                            Calendar timeCalendar = alarm.getAlarmTime();
                            // Example: an 08:00 alarm from three days ago with a two-day interval
                            // moves to yesterday 08:00, which is still past, and then to tomorrow
                            // 08:00, where the loop stops. A non-positive interval skips the loop,
                            // so the stored time is kept as it is.
                            while (alarm.getDayInterval() > 0 && !timeCalendar.after(Calendar.getInstance()))
                                timeCalendar.add(Calendar.DATE, alarm.getDayInterval());
                            alarm.setAlarmTime(timeCalendar);
                            alarmList.add(alarm);
                        } else{
                            if(alarm.getAlarmTime().getTimeInMillis()> Calendar.getInstance().getTimeInMillis()){
                                alarmList.add(alarm);
                            }
                        }
                    }
                }
            }
            // An empty list schedules nothing.
            AlarmManagerHelper.setAlarmForMedicine(context, alarmList);
        }
    }
}
