/*
 * Registers and cancels exact wake-up alarms whose broadcasts go to NotificationPublisher, with
 * the title and body passed as extras. The appointment alarm id or medicine alarm id is used as
 * the PendingIntent request code, and cancelling rebuilds an intent with the same code and target.
 * Android matches PendingIntents by request code and intent equality, which ignores extras, so the
 * extras used when cancelling do not need to match the ones used when scheduling. Each scheduling
 * call also enables BootReceiver so that BootReceiver can restore alarms after a restart.
 */
package com.belnofen.android.helper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.belnofen.android.broadcastreceiver.BootReceiver;
import com.belnofen.android.broadcastreceiver.NotificationPublisher;
import com.belnofen.android.model.Appointment;
import com.belnofen.android.model.MedicineAlarm;

import java.util.List;

public class AlarmManagerHelper {

    /**
     * A null reminder time schedules nothing and leaves BootReceiver untouched.
     */
    public static void setAlarmForAppointment(Context context, Appointment appointment){
        if(appointment.getReminderDateTime()!=null) {
            Intent intent = new Intent(context, NotificationPublisher.class);
            String body = "You have an appointment";
            // With a doctor attached, the body reads "You have an appointment with Doctor "
            // followed by the doctor's name.
            if (appointment.getDoctor() != null)
                body = "You have an appointment" + " with Doctor " + appointment.getDoctor().getName();
            intent.putExtra(NotificationPublisher.NOTIFICATION_TYPE, NotificationPublisher.NOTIFICATION_TYPE_APPOINTMENT);
            intent.putExtra(NotificationPublisher.NOTIFICATION_ID, appointment.getAlarmId());
            intent.putExtra(NotificationPublisher.NOTIFICATION_TITLE, appointment.getTitle());
            intent.putExtra(NotificationPublisher.NOTIFICATION_BODY, body);
            // FLAG_UPDATE_CURRENT swaps the extras on an existing PendingIntent with the same id,
            // and setting an alarm with an equal PendingIntent replaces the earlier alarm, so
            // scheduling again moves the reminder instead of adding a second one.
            PendingIntent alarmIntent = PendingIntent.getBroadcast(context, appointment.getAlarmId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // From KitKat on, set() may be delivered late in a batch, so setExact is used there;
            // older versions deliver set() at the exact time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, appointment.getReminderDateTime().getTimeInMillis(), alarmIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, appointment.getReminderDateTime().getTimeInMillis(), alarmIntent);
            }
            // on every reboot, alarms get deleted. so, we have to set them again on every reboot.
            ComponentName receiver = new ComponentName(context, BootReceiver.class);
            PackageManager pm = context.getPackageManager();
            // The enabled state persists across restarts, and DONT_KILL_APP keeps the running
            // process alive during the change.
            pm.setComponentEnabledSetting(receiver,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
    }

    /**
     * Unlike scheduling, this does not check the reminder time; cancelling an alarm that was never
     * set does nothing.
     */
    public static void removeAlarmOfAppointment(Context context, Appointment appointment){
        String body = "You have an appointment";
        if(appointment.getDoctor()!=null)
            body = "You have an appointment" + " with Doctor " + appointment.getDoctor().getName();
        Intent intent = new Intent(context, NotificationPublisher.class);
        intent.putExtra(NotificationPublisher.NOTIFICATION_TYPE, NotificationPublisher.NOTIFICATION_TYPE_APPOINTMENT);
        intent.putExtra(NotificationPublisher.NOTIFICATION_ID, appointment.getAlarmId());
        intent.putExtra(NotificationPublisher.NOTIFICATION_TITLE, appointment.getTitle());
        intent.putExtra(NotificationPublisher.NOTIFICATION_BODY, body);
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, appointment.getAlarmId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(alarmIntent);
    }

    /**
     * Every alarm must have a non-null medicine, because its name and note are read for the
     * extras. A non-empty note becomes the body; otherwise the default text is used.
     */
    public static void setAlarmForMedicine(Context context, List<MedicineAlarm> medicineAlarms){
        for(MedicineAlarm alarm : medicineAlarms) {
            Intent intent = new Intent(context, NotificationPublisher.class);
            intent.putExtra(NotificationPublisher.NOTIFICATION_TYPE, NotificationPublisher.NOTIFICATION_TYPE_MEDICINE);
            intent.putExtra(NotificationPublisher.NOTIFICATION_ID, alarm.getAlarmId());
            intent.putExtra(NotificationPublisher.NOTIFICATION_TITLE, alarm.getMedicine().getName());
            String body = "Don't forget to take your pill";
            if (alarm.getMedicine().getNote()!=null && alarm.getMedicine().getNote().length() > 0)
                body = alarm.getMedicine().getNote();
            intent.putExtra(NotificationPublisher.NOTIFICATION_BODY, body);
            PendingIntent alarmIntent = PendingIntent.getBroadcast(context, alarm.getAlarmId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarm.getAlarmTime().getTimeInMillis(), alarmIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, alarm.getAlarmTime().getTimeInMillis(), alarmIntent);
            }
            // on every reboot, alarms get deleted. so, we have to set them again on every reboot.
            ComponentName receiver = new ComponentName(context, BootReceiver.class);
            PackageManager pm = context.getPackageManager();
            pm.setComponentEnabledSetting(receiver,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
    }

    /**
     * The body here is always the default text even when a note was used when scheduling; the
     * cancel still matches because extras are not part of PendingIntent equality.
     */
    public static void removeAlarmOfMedicine(Context context, List<MedicineAlarm> medicineAlarms){
        for(MedicineAlarm alarm : medicineAlarms) {
            Intent intent = new Intent(context, NotificationPublisher.class);
            intent.putExtra(NotificationPublisher.NOTIFICATION_TYPE, NotificationPublisher.NOTIFICATION_TYPE_MEDICINE);
            intent.putExtra(NotificationPublisher.NOTIFICATION_ID, alarm.getAlarmId());
            intent.putExtra(NotificationPublisher.NOTIFICATION_TITLE, alarm.getMedicine().getName());
            String body = "Don't forget to take your pill";
            intent.putExtra(NotificationPublisher.NOTIFICATION_BODY, body);
            PendingIntent alarmIntent = PendingIntent.getBroadcast(context, alarm.getAlarmId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(alarmIntent);
        }
    }
}
