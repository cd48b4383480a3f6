/*
 * Drives the appointment screens under Robolectric and checks three things: what they store, which
 * alarms the shadow AlarmManager holds, and what the lists show. The helpers save appointments
 * straight through the model, with times counted from now. Tests that need an armed reminder call
 * AlarmManagerHelper themselves after saving. Screens are chained by taking the next started
 * intent from one shadow activity, building the target activity from it, and handing a result back
 * with receiveResult. The click, type, text, row, pick, confirm and idle steps come from the
 * statically imported Ui and DoctorsUi helpers.
 */
package com.belnofen.android.doctors;

import static com.belnofen.android.Ui.*;
import static com.belnofen.android.doctors.DoctorsTest.doctor;
import static com.belnofen.android.doctors.DoctorsTest.open;
import static com.belnofen.android.doctors.DoctorsUi.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.belnofen.android.R;
import com.belnofen.android.broadcastreceiver.BootReceiver;
import com.belnofen.android.helper.AlarmManagerHelper;
import com.belnofen.android.helper.Page;
import com.belnofen.android.model.Appointment;
import com.belnofen.android.model.Doctor;
import com.belnofen.android.view.Appointments.AddAppointmentActivity;
import com.belnofen.android.view.Appointments.EditAppointmentActivity;
import com.belnofen.android.view.Appointments.MyAppointmentsActivity;
import com.belnofen.android.view.Appointments.SelectDoctorActivity;
import com.belnofen.android.view.Doctors.DoctorDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppointmentsTest {
    /**
     * One hour in milliseconds, 60 × 60 × 1000 = 3600000, used to derive expected reminder times
     * from the stored schedule.
     */
    private static final long HOUR = 3600000L;

    /**
     * The Robolectric application, used to reach the shadowed AlarmManager and NotificationManager
     * services and the package manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the current time moved by the given number of hours; Calendar.add carries into the
     * date, so 26 hours from 23:00 lands at 01:00 two days later, and negative values give past
     * times as the list and boot tests use.
     */
    static Calendar inHours(int hours) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.HOUR_OF_DAY, hours);
        return c;
    }

    /**
     * Saves an appointment scheduled inHours from now for the given doctor, which may be null. It
     * always stores reminder option index 2, but sets a reminder one hour earlier only when asked.
     * The reminder comes from a second clock read, so it matches schedule minus one hour only to
     * within the milliseconds between the two calls. The alarm id is the title's hash, so two
     * appointments with the same title share one id; the notification test looks its notification
     * up by this id.
     */
    static Appointment appointment(String title, Doctor doctor, int inHours, boolean reminder) {
        Appointment a = new Appointment();
        a.setTitle(title);
        a.setLocation("Room 4");
        a.setDoctor(doctor);
        a.setScheduleDateTime(inHours(inHours));
        if (reminder) a.setReminderDateTime(inHours(inHours - 1));
        a.setSelectedReminderOptionIndex(2);
        a.setAlarmId(title.hashCode());
        a.save();
        return a;
    }

    /**
     * Alarms the shadow AlarmManager currently holds; the tests check a dropped reminder by this
     * list being empty and a moved one by its single trigger time.
     */
    private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    /**
     * Returns the RecyclerView inside the details pager's child at index, taking that child to be
     * the page of the tab with the same index: 0 for appointments, 1 for prescriptions.
     */
    private static RecyclerView tab(Activity details, int index) {
        ViewGroup page = (ViewGroup) ((ViewPager) details.findViewById(R.id.viewPager)).getChildAt(index);
        return page.findViewById(R.id.recyclerView);
    }

    /**
     * Walks the whole add flow from My Appointments: pick a doctor through SelectDoctorActivity,
     * set a date 26 hours ahead, fill in title and location, turn the reminder on and choose
     * option 2. It then checks the saved fields, the reminder, the alarm, and the new row the list
     * shows after the result comes back.
     */
    @Test
    public void addFromMyAppointmentsWithDoctorDateLocationAndReminder() {
        Doctor d = doctor("Dr. Rahman", 1);
        MyAppointmentsActivity list = Robolectric.buildActivity(MyAppointmentsActivity.class).setup().get();
        click(list, R.id.linearLayoutAddAppointment);
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        AddAppointmentActivity add = Robolectric.buildActivity(AddAppointmentActivity.class, started.intent).setup().get();

        click(add, R.id.editTextDoctor);
        Intent select = shadowOf(add).getNextStartedActivity();
        assertEquals(SelectDoctorActivity.class.getName(), select.getComponent().getClassName());
        // The picker's answer is handed back under "doctor_id", the same key AddDoctorActivity and
        // SelectDoctorActivity return in DoctorsTest.
        shadowOf(add).receiveResult(select, Activity.RESULT_OK, new Intent().putExtra("doctor_id", d.getId()));
        assertEquals("Dr. Rahman", text(add, R.id.editTextDoctor));

        Calendar when = inHours(26);
        click(add, R.id.editTextDateTime);
        pickDateTime(when);
        type(add, R.id.editTextTitle, "Check-up");
        type(add, R.id.editTextLocation, "Room 4");
        click(add, R.id.switchRemindMe);
        // Turning the switch on must reveal the remind-before row before its option can be tapped.
        assertEquals(View.VISIBLE, add.findViewById(R.id.linearLayoutRemindBeforeTime).getVisibility());
        click(add, R.id.textViewRemindBeforeTime);
        // Option index 2 is the one shown as "1 hour before", so the stored reminder is the
        // schedule minus HOUR; a 10:00 schedule gives a 09:00 reminder and alarm.
        pick(2);
        assertEquals("1 hour before", text(add, R.id.textViewRemindBeforeTime));
        click(add, R.id.imageViewTick);

        Appointment saved = Appointment.getAllAppointments().get(0);
        assertEquals("Check-up", saved.getTitle());
        assertEquals("Room 4", saved.getLocation());
        assertEquals("Dr. Rahman", saved.getDoctor().getName());
        // The time passes through the date and time dialogs, which set date, hour and minute, so
        // only day of year and hour are compared with the chosen Calendar.
        assertEquals(when.get(Calendar.DAY_OF_YEAR), saved.getScheduleDateTime().get(Calendar.DAY_OF_YEAR));
        assertEquals(when.get(Calendar.HOUR_OF_DAY), saved.getScheduleDateTime().get(Calendar.HOUR_OF_DAY));
        assertEquals(2, saved.getSelectedReminderOptionIndex());
        // Derived from the stored schedule rather than from when, so it matches whatever seconds
        // the dialogs left in place.
        long reminder = saved.getScheduleDateTime().getTimeInMillis() - HOUR;
        assertEquals(reminder, saved.getReminderDateTime().getTimeInMillis());
        assertEquals(reminder, alarms().get(0).triggerAtTime);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // Row 1 rather than 0, because the list opens with the "Upcoming" header, as the ordering
        // test shows.
        shadowOf(list).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertEquals("Check-up", text(row((RecyclerView) list.findViewById(R.id.recyclerViewAppointments), 1), R.id.textViewTitle));
    }

    /**
     * Starting from a doctor's page presets that doctor on the add screen. Saving requires a date,
     * and with the reminder switch left off no reminder or alarm is stored. The result then
     * reloads the doctor's appointment tab.
     */
    @Test
    public void addFromDoctorDetailsPresetsTheDoctorAndRefreshesItsTab() {
        Doctor d = doctor("Dr. Rahman", 1);
        // Turned once, as on a rotation: the tabs it refreshes are the ones shown
        DoctorDetailsActivity details = Robolectric.buildActivity(DoctorDetailsActivity.class,
                new Intent().putExtra(Page.KEY_ID, d.getId())).setup().recreate().get();
        click(details, R.id.linearLayoutAddAppointment);
        ShadowActivity.IntentForResult started = shadowOf(details).getNextStartedActivityForResult();
        // The add intent carries -1 under KEY_ID while the doctor field still comes out filled in.
        assertEquals(-1L, started.intent.getLongExtra(Page.KEY_ID, 0));
        AddAppointmentActivity add = Robolectric.buildActivity(AddAppointmentActivity.class, started.intent).setup().get();
        assertEquals("Dr. Rahman", text(add, R.id.editTextDoctor));

        type(add, R.id.editTextTitle, "Check-up");
        // Done without a date only shows a toast and leaves the database empty.
        click(add, R.id.textViewDone);
        assertEquals("Please enter a date and time", ShadowToast.getTextOfLatestToast());
        assertTrue(Appointment.getAllAppointments().isEmpty());
        click(add, R.id.editTextDateTime);
        pickDateTime(inHours(3));
        click(add, R.id.textViewDone);
        assertNull(Appointment.getAppointmentsOfDoctor(d.getId()).get(0).getReminderDateTime());
        assertTrue(alarms().isEmpty());

        shadowOf(details).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        // The doctor's tab has no header row, so the new appointment is row 0 of tab 0.
        assertEquals("Check-up", text(row(tab(details, 0), 0), R.id.textViewTitle));
    }

    /**
     * Two upcoming appointments, saved out of order, and one an hour past must come out in this
     * order: an "Upcoming" header, the upcoming ones soonest first (+1 h before +2 h), a "Past"
     * header, then the past one. That makes five rows for three appointments.
     */
    @Test
    public void myAppointmentsListUpcomingSoonestFirstThenPast() {
        appointment("Dentist", null, -1, false);
        appointment("Eye test", null, 2, false);
        appointment("Check-up", null, 1, false);
        MyAppointmentsActivity a = Robolectric.buildActivity(MyAppointmentsActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerViewAppointments);
        String[] expected = {"Upcoming", "Check-up", "Eye test", "Past", "Dentist"};
        assertEquals(expected.length, list.getAdapter().getItemCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], text(row(list, i), R.id.textViewTitle));
        }
    }

    /**
     * The test arms the reminder itself, then changes the title and picks option 4, which the
     * assertions tie to 24 hours before. A single alarm remains, so the old one 29 hours ahead is
     * replaced by one 6 hours ahead (30 − 24).
     */
    @Test
    public void editChangesTheAppointmentAndMovesItsReminder() {
        Appointment ap = appointment("Check-up", doctor("Dr. Rahman", 1), 30, true);
        AlarmManagerHelper.setAlarmForAppointment(app, ap);
        EditAppointmentActivity e = open(EditAppointmentActivity.class, ap.getId());
        assertEquals("Dr. Rahman", text(e, R.id.editTextDoctor));
        assertTrue(((Switch) e.findViewById(R.id.switchRemindMe)).isChecked());
        assertEquals("1 hour before", text(e, R.id.textViewRemindBeforeTime));

        type(e, R.id.editTextTitle, "Dentist");
        click(e, R.id.textViewRemindBeforeTime);
        pick(4);
        click(e, R.id.imageViewTick);
        Appointment saved = Appointment.getAppointment(ap.getId());
        assertEquals("Dentist", saved.getTitle());
        assertEquals(4, saved.getSelectedReminderOptionIndex());
        long reminder = saved.getScheduleDateTime().getTimeInMillis() - 24 * HOUR;
        assertEquals(reminder, saved.getReminderDateTime().getTimeInMillis());
        assertEquals(1, alarms().size());
        assertEquals(reminder, alarms().get(0).triggerAtTime);
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());
    }

    /**
     * An id with no saved appointment (999) makes the edit screen finish at once. Switching the
     * reminder off hides its row and clears both the stored reminder and the alarm. Deleting after
     * confirmation answers RESULT_FIRST_USER, the code DoctorsTest shows closing the details
     * screen.
     */
    @Test
    public void editTurnsTheReminderOffAndDeletes() {
        assertTrue(open(EditAppointmentActivity.class, 999).isFinishing());

        Appointment ap = appointment("Check-up", null, 5, true);
        AlarmManagerHelper.setAlarmForAppointment(app, ap);
        EditAppointmentActivity e = open(EditAppointmentActivity.class, ap.getId());
        click(e, R.id.switchRemindMe);
        assertEquals(View.GONE, e.findViewById(R.id.linearLayoutRemindBeforeTime).getVisibility());
        click(e, R.id.textViewDone);
        assertNull(Appointment.getAppointment(ap.getId()).getReminderDateTime());
        assertTrue(alarms().isEmpty());

        e = open(EditAppointmentActivity.class, ap.getId());
        click(e, R.id.imageViewDelete);
        confirm();
        assertNull(Appointment.getAppointment(ap.getId()));
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(e).getResultCode());
    }

    /**
     * Row 1 is the appointment under the "Upcoming" header. Popup item 1 deletes it after
     * confirmation, its alarm goes with it, and the empty-state layout comes back.
     */
    @Test
    public void deleteFromTheListCancelsTheReminder() {
        Appointment ap = appointment("Check-up", null, 5, true);
        AlarmManagerHelper.setAlarmForAppointment(app, ap);
        MyAppointmentsActivity a = Robolectric.buildActivity(MyAppointmentsActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerViewAppointments);
        popupItem(row(list, 1).findViewById(R.id.imageViewOptions), 1);
        confirm();
        assertNull(Appointment.getAppointment(ap.getId()));
        assertTrue(alarms().isEmpty());
        assertEquals(View.VISIBLE, a.findViewById(R.id.linearLayoutNoAppointment).getVisibility());
    }

    /**
     * Popup item 0 opens the edit screen for a result. The title is changed in the database
     * directly rather than through that screen, so what is checked is that a RESULT_OK with no
     * data makes the details tab read the appointment again.
     */
    @Test
    public void doctorDetailsReloadsItsTabAfterAnAppointmentEdit() {
        Doctor d = doctor("Dr. Rahman", 1);
        Appointment ap = appointment("Check-up", d, 5, false);
        DoctorDetailsActivity details = open(DoctorDetailsActivity.class, d.getId());
        popupItem(row(tab(details, 0), 0).findViewById(R.id.imageViewOptions), 0);
        ShadowActivity.IntentForResult edit = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(EditAppointmentActivity.class.getName(), edit.intent.getComponent().getClassName());

        ap.setTitle("Dentist");
        ap.update();
        shadowOf(details).receiveResult(edit.intent, Activity.RESULT_OK, null);
        assertEquals("Dentist", text(row(tab(details, 0), 0), R.id.textViewTitle));
    }

    /**
     * Fires the armed RTC_WAKEUP alarm through the shadow, and idle runs what it delivered. The
     * notification is found under the appointment's alarm id, with the appointment title as its
     * title and the doctor's name in its text.
     */
    @Test
    public void reminderAlarmPostsTheNotification() {
        Appointment ap = appointment("Check-up", doctor("Dr. Rahman", 1), 5, true);
        AlarmManagerHelper.setAlarmForAppointment(app, ap);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).fireAlarm(alarm);
        idle();
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(ap.getAlarmId());
        assertEquals("Check-up", shadowOf(n).getContentTitle());
        assertEquals("You have an appointment with Doctor Dr. Rahman", shadowOf(n).getContentText());
    }

    /**
     * On boot, a reminder 4 hours ahead (schedule +5) is re-armed while one 6 hours past (schedule
     * −5) is not, leaving exactly one alarm at the future reminder time. The receiver's component
     * also ends up enabled.
     */
    @Test
    public void bootReceiverReArmsFutureReminders() {
        Appointment ap = appointment("Check-up", null, 5, true);
        appointment("Dentist", null, -5, true);
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(1, alarms().size());
        assertEquals(ap.getReminderDateTime().getTimeInMillis(), alarms().get(0).triggerAtTime);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, BootReceiver.class)));
    }
}
