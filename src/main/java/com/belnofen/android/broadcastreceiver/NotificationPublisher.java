/*
 * Turns alarm broadcasts built by AlarmManagerHelper into user notifications, reading the type,
 * id, title and body from the intent extras. Appointment alarms show a notification that opens
 * SplashActivity. Medicine alarms show one that opens MedicineIntakeActivity, and this is skipped
 * while the reminder-off window is active. For repeating medicine alarms it then works out the
 * next fire time, saves it and schedules it, so each firing sets up the one after it.
 */
package com.belnofen.android.broadcastreceiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.belnofen.android.R;
import com.belnofen.android.helper.AlarmManagerHelper;
import com.belnofen.android.helper.AppUtil;
import com.belnofen.android.helper.LocalStorage;
import com.belnofen.android.model.MedicineAlarm;
import com.belnofen.android.view.MyMedicine.MedicineIntakeActivity;
import com.belnofen.android.view.Splash.SplashActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NotificationPublisher extends BroadcastReceiver {

    /**
     * Extra keys shared with AlarmManagerHelper, which writes them when it builds the alarm
     * intents.
     */
    public static String NOTIFICATION_TYPE = "notification_type";
    public static String NOTIFICATION_ID = "notification_id";
    public static String NOTIFICATION_TITLE = "notification_title";
    public static String NOTIFICATION_BODY = "notification_body";

    /**
     * A type value matching neither constant falls through both branches, and nothing happens.
     */
    public static int NOTIFICATION_TYPE_APPOINTMENT = 1;
    public static int NOTIFICATION_TYPE_MEDICINE = 2;

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent without a type extra is handled as an appointment.
        if(intent.getIntExtra(NOTIFICATION_TYPE, NOTIFICATION_TYPE_APPOINTMENT)==NOTIFICATION_TYPE_APPOINTMENT) {
            Intent intent1 = new Intent(context, SplashActivity.class);
            // The alarm id doubles as the request code, so each alarm gets its own PendingIntent;
            // FLAG_ONE_SHOT lets it be sent only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, intent.getIntExtra(NOTIFICATION_ID, 0), intent1, PendingIntent.FLAG_ONE_SHOT);
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(context)
                            .setContentTitle(intent.getStringExtra(NOTIFICATION_TITLE))
                            .setContentText(intent.getStringExtra(NOTIFICATION_BODY))
                            .setAutoCancel(true)
                            .setSmallIcon(R.drawable.icon_hamburger_my_appointment)
                            .setSound(soundUri)
                            .setColor(ContextCompat.getColor(context, R.color.redLight))
                            .setContentIntent(pendingIntent);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Notifying with the same id replaces an earlier notification from the same alarm
            // instead of stacking a second one.
            notificationManager.notify(intent.getIntExtra(NOTIFICATION_ID, 0), builder.build());
        } else if(intent.getIntExtra(NOTIFICATION_TYPE, NOTIFICATION_TYPE_APPOINTMENT)==NOTIFICATION_TYPE_MEDICINE) {
            Intent intent1 = new Intent(context, MedicineIntakeActivity.class);
            // The title extra holds the medicine name, which AlarmManagerHelper puts there, so the
            // intake screen receives it under this key.
            intent1.putExtra("medicine_name", intent.getStringExtra(NOTIFICATION_TITLE));
            PendingIntent pendingIntent = PendingIntent.getActivity(context, intent.getIntExtra(NOTIFICATION_ID, 0), intent1, PendingIntent.FLAG_ONE_SHOT);
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(context)
                            .setContentTitle(intent.getStringExtra(NOTIFICATION_TITLE))
                            .setContentText(intent.getStringExtra(NOTIFICATION_BODY))
                            .setAutoCancel(true)
                            .setSmallIcon(R.drawable.icon_hamburger_pill_reminder)
                            .setSound(soundUri)
                            .setColor(ContextCompat.getColor(context, R.color.redLight))
                            .setContentIntent(pendingIntent);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // While the Settings reminder-off option runs, nothing is shown; the next alarm is still set.
            if (!(new LocalStorage(context).isSnoozeOn() && AppUtil.isSnoozeCurrentlyOn(context)))
                notificationManager.notify(intent.getIntExtra(NOTIFICATION_ID, 0), builder.build());
            // schedule next alarm if needed
            MedicineAlarm alarm = MedicineAlarm.getMedicineAlarm(intent.getIntExtra(NOTIFICATION_ID, 0));
            // One-off alarms and alarms with no positive interval end here, so no further firing
            // is scheduled.
            if(alarm!=null && alarm.isRepeating() && alarm.getDayInterval() > 0){
                // The next time keeps today's date from the current clock, swaps in the stored
                // hour and minute, and then adds the interval. Example: an 08:00 alarm with a
                // two-day interval firing on Monday becomes Wednesday 08:00. Seconds and
                // milliseconds come from the current moment.
                Calendar timeCalendar = Calendar.getInstance();
                timeCalendar.set(Calendar.HOUR_OF_DAY, alarm.getAlarmTime().get(Calendar.HOUR_OF_DAY));
                timeCalendar.set(Calendar.MINUTE, alarm.getAlarmTime().get(Calendar.MINUTE));
                timeCalendar.add(Calendar.DATE, alarm.getDayInterval());
                alarm.setAlarmTime(timeCalendar);
                // The new time is saved so that BootReceiver reads it after a restart.
                alarm.save();
                List<MedicineAlarm> alarms = new ArrayList<>();
                alarms.add(alarm);
                // A one-element list reuses the list-based scheduler; the same alarm id replaces
                // the PendingIntent that has just fired.
                AlarmManagerHelper.setAlarmForMedicine(context, alarms);
            }
        }
    }
}
