/*
 * Robolectric tests of what happens once alarms exist: firing them, the notifications they post,
 * the intake screen those open, setting repeating alarms again, choosing alarm ids, the snooze
 * setting, rescheduling at boot, and the home screen's next-medicine text. Medicines come from
 * MyMedicinesActivityTest.saveMedicine, which stores rows and schedules alarms; addAlarm stores
 * extra MedicineAlarm rows without scheduling them. fire sends an alarm's PendingIntent and then
 * idles the main looper, so the receiver's work is done before any assertion. All tests in the
 * class share the shadowed alarm and notification managers held in the fields.
 */
package com.belnofen.android.medicine;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belnofen.android.R;
import com.belnofen.android.broadcastreceiver.BootReceiver;
import com.belnofen.android.helper.LocalStorage;
import com.belnofen.android.model.Medicine;
import com.belnofen.android.model.MedicineAlarm;
import com.belnofen.android.model.MedicineIntakeHistory;
import com.belnofen.android.view.Home.HomeActivity;
import com.belnofen.android.view.MyMedicine.MedicineIntakeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.belnofen.android.Ui.click;
import static com.belnofen.android.medicine.AddMedicineActivityTest.scheduled;
import static com.belnofen.android.medicine.MyMedicinesActivityTest.saveMedicine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MedicineReminderTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The test pops alarms from this shadow with getNextScheduledAlarm, which removes the one it
     * returns, so any alarm still scheduled after a pop was set again.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    private final ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    /**
     * Sending the PendingIntent only queues the broadcast; idling the main looper runs the
     * receiver before the caller checks notifications or alarms.
     */
    private static void fire(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The row is saved but never scheduled, so only a later step such as boot or the home screen
     * acts on it; repeating alarms get a daily interval of 1, others -1, as the add screen stores
     * one-off alarms.
     */
    private static MedicineAlarm addAlarm(Medicine medicine, int alarmId, Calendar time, boolean repeating) {
        MedicineAlarm alarm = new MedicineAlarm();
        alarm.setAlarmId(alarmId);
        alarm.setMedicine(medicine);
        alarm.setAlarmTime(time);
        alarm.setRepeating(repeating);
        alarm.setDayInterval(repeating ? 1 : -1);
        alarm.save();
        return alarm;
    }

    /**
     * The time is relative to now, negative for the past, and keeps the current seconds, unlike
     * the hour-only times in saveMedicine.
     */
    private static Calendar inMinutes(int minutes) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.MINUTE, minutes);
        return time;
    }

    /**
     * String.valueOf turns a missing title into "null", so a notification without a title fails an
     * equality check instead of throwing.
     */
    private static String title(Notification notification) {
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    @Test
    public void firedReminderShowsANotificationThatOpensItsIntakeAndIsSetAgain() throws Exception {
        Medicine napa = saveMedicine("Napa", 0, true, "Everyday", null, 8);
        saveMedicine("Ace", 0, true, "Everyday", null, 9);
        // Saving reminders is expected to leave the boot receiver enabled, so that alarms can be
        // set again after a restart.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, BootReceiver.class)));
        int napaAlarmId = MedicineAlarm.getAlarmsOfMedicine(napa.getId()).get(0).getAlarmId();
        // The alarms are copied and the shadow is then emptied, so whatever is scheduled after
        // firing was set again by the receiver; the copied PendingIntents can still be sent.
        List<ShadowAlarmManager.ScheduledAlarm> due = new ArrayList<>(scheduled());
        for (ShadowAlarmManager.ScheduledAlarm ignored : due) alarms.getNextScheduledAlarm();
        for (ShadowAlarmManager.ScheduledAlarm alarm : due) fire(alarm);

        // One notification per medicine, each tap opening the intake screen for its own medicine
        Set<String> tapped = new HashSet<>();
        // Each tap intent must target the intake screen and carry the notification's own title as
        // its name extra.
        for (Notification notification : notifications.getAllNotifications()) {
            Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(MedicineIntakeActivity.class.getName(), tap.getComponent().getClassName());
            assertEquals(title(notification), tap.getStringExtra("medicine_name"));
            tapped.add(title(notification));
        }
        assertEquals(new HashSet<>(Arrays.asList("Napa", "Ace")), tapped);
        // Notifications are posted under the alarm id, so Napa's is looked up by that id.
        Notification napaNotification = notifications.getNotification(napaAlarmId);
        assertEquals("Don't forget to take your pill",
                String.valueOf(napaNotification.extras.getCharSequence(Notification.EXTRA_TEXT)));

        MedicineIntakeActivity intake = Robolectric.buildActivity(MedicineIntakeActivity.class,
                shadowOf(napaNotification.contentIntent).getSavedIntent()).setup().get();
        assertEquals("Napa", ((TextView) intake.findViewById(R.id.headerMedicineName)).getText().toString());
        click(intake, R.id.linearLayoutTake);
        assertTrue(intake.isFinishing());
        // Taking the dose must write one intake history entry dated within an hour of now.
        List<MedicineIntakeHistory> taken = MedicineIntakeHistory.getAllMedicineIntakeOfRange(inMinutes(-60), inMinutes(60));
        assertEquals(1, taken.size());
        assertEquals("Napa", taken.get(0).getName());

        // Each repeating alarm is set again a day later under its own id, and its row keeps that time; the next one still carries the name
        assertEquals(2, scheduled().size());
        // The expected time keeps the current seconds, while hour and minute are set; the
        // one-minute tolerance below covers that gap.
        Calendar tomorrowAtEight = Calendar.getInstance();
        tomorrowAtEight.add(Calendar.DAY_OF_MONTH, 1);
        tomorrowAtEight.set(Calendar.HOUR_OF_DAY, 8);
        tomorrowAtEight.set(Calendar.MINUTE, 0);
        // The test expects Napa's 8:00 alarm to come before Ace's 9:00 one, and its request code
        // to still be Napa's alarm id.
        ShadowAlarmManager.ScheduledAlarm next = alarms.getNextScheduledAlarm();
        assertEquals(napaAlarmId, shadowOf(next.operation).getRequestCode());
        assertEquals(tomorrowAtEight.getTimeInMillis(), next.triggerAtTime, 60_000);
        // The stored row is updated to the new trigger time, so later reads agree with the
        // scheduled alarm.
        assertEquals(next.triggerAtTime, MedicineAlarm.getMedicineAlarm(napaAlarmId).getAlarmTime().getTimeInMillis());
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // Notifications are cleared first, so the lookup below can only find the one posted by
        // this second firing.
        fire(next);
        assertEquals("Napa", title(notifications.getNotification(napaAlarmId)));
    }

    @Test
    public void newAlarmIdsPassOverStoredOnes() {
        Medicine napa = saveMedicine("Napa", 0, true, "Everyday", null, 8);
        int napaAlarmId = MedicineAlarm.getAlarmsOfMedicine(napa.getId()).get(0).getAlarmId();
        // An earlier run of the app, its counter started elsewhere, stored the id that comes next
        addAlarm(saveMedicine("Earlier", 0, true, "Everyday", null), napaAlarmId + 1, inMinutes(60), true);
        Medicine zinc = saveMedicine("Zinc", 0, true, "Everyday", null, 9);
        int zincAlarmId = MedicineAlarm.getAlarmsOfMedicine(zinc.getId()).get(0).getAlarmId();
        // The new id must skip Napa's id and the stored id right after it.
        assertTrue(zincAlarmId != napaAlarmId && zincAlarmId != napaAlarmId + 1);
        // Looking the id up leads to Zinc's medicine, so no other row shares that id.
        assertEquals("Zinc", MedicineAlarm.getMedicineAlarm(zincAlarmId).getMedicine().getName());
    }

    @Test
    public void reminderOffSettingPostsNoNotificationButKeepsTheAlarm() throws Exception {
        saveMedicine("Napa", 0, true, "Everyday", null, 8);
        // With snooze set to forever the alarm fires and posts nothing, yet one alarm is still
        // scheduled afterwards.
        new LocalStorage(app).setSnoozeOn(LocalStorage.SNOOZE_TYPE_FOREVER);
        fire(alarms.getNextScheduledAlarm());
        assertTrue(notifications.getAllNotifications().isEmpty());
        assertEquals(1, scheduled().size());

        new LocalStorage(app).setSnoozeOff();
        // Once snooze is off, the alarm set again during the first firing posts exactly one
        // notification.
        fire(alarms.getNextScheduledAlarm());
        assertEquals(1, notifications.getAllNotifications().size());
    }

    @Test
    public void bootSetsRepeatingAndFutureAlarmsAgain() {
        // No hours are passed, so no alarm is scheduled here and the addAlarm rows below are the
        // only alarms.
        Medicine napa = saveMedicine("Napa", 0, true, "Everyday", null);
        // A daily alarm last set a week ago, for a time of day that passed a minute ago: next due tomorrow
        Calendar weekAgo = inMinutes(-7 * 24 * 60 - 1);
        addAlarm(napa, 101, weekAgo, true);
        // weekAgo moved forward 8 days becomes the expected trigger: minus 7 days and 1 minute,
        // plus 8 days, is 1 day minus 1 minute from now.
        weekAgo.add(Calendar.DATE, 8);
        // The past one-off alarm 102 is expected to be dropped, 103 kept, and 104 skipped because
        // its medicine has reminders off.
        addAlarm(napa, 102, inMinutes(-60), false);
        addAlarm(napa, 103, inMinutes(60), false);
        Medicine off = saveMedicine("Off", 0, true, "Everyday", null);
        off.setReminderOn(false);
        off.update();
        addAlarm(off, 104, inMinutes(60), false);

        // The receiver is called directly with the boot action; no broadcast goes through the
        // looper.
        new BootReceiver().onReceive(app, new Intent("android.intent.action.BOOT_COMPLETED"));

        List<ShadowAlarmManager.ScheduledAlarm> set = scheduled();
        assertEquals(2, set.size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : set) {
            int id = shadowOf(alarm.operation).getRequestCode();
            assertTrue(id == 101 || id == 103);
            if (id == 101)
                assertEquals(weekAgo.getTimeInMillis(), alarm.triggerAtTime);
        }
    }

    @Test
    public void homeShowsTheHoursToTheNextMedicine() {
        Medicine napa = saveMedicine("Napa", 0, true, "Everyday", null);
        // An alarm 150 minutes ahead is expected to show as the three-hour text.
        addAlarm(napa, 101, inMinutes(150), false);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.textViewYourNextMedicine).getVisibility());
        assertEquals(app.getString(R.string.home_next_medicine_3_hour),
                ((TextView) home.findViewById(R.id.textViewYourNextMedicineTime)).getText().toString());

        MedicineAlarm.removeAlarmsOfMedicine(napa.getId());
        // Pause and resume make the screen read the alarms again; with none left, the label is
        // hidden.
        controller.pause().resume();
        assertEquals(View.INVISIBLE, home.findViewById(R.id.textViewYourNextMedicine).getVisibility());
    }
}
