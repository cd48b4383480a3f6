/*
 * Robolectric tests that drive the add-medicine screen through its views, then check the stored
 * Medicine, MedicineReminder and MedicineAlarm rows and the alarms held by the shadow
 * AlarmManager. open builds the screen with an optional name extra, and scheduled reads the
 * pending alarms; the other test classes in this package reuse both. Each test fills fields with
 * Ui.click and Ui.pick, saves with the tick or Done view, and then reads the models back. The
 * frequency test runs several saves in one test, so it counts scheduled alarms as a running total.
 */
package com.belnofen.android.medicine;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import com.belnofen.android.R;
import com.belnofen.android.model.Medicine;
import com.belnofen.android.model.MedicineAlarm;
import com.belnofen.android.model.MedicineReminder;
import com.belnofen.android.view.MyMedicine.AddMedicineActivity;
import com.belnofen.android.view.MyMedicine.EditMedicineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.belnofen.android.Ui.click;
import static com.belnofen.android.Ui.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddMedicineActivityTest {

    /**
     * setup() takes the activity through create, start and resume before any view is read; a null
     * name leaves the "medicine_name" extra out, which the empty-name test relies on.
     */
    static AddMedicineActivity open(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddMedicineActivity.class);
        if (name != null) intent.putExtra("medicine_name", name);
        return Robolectric.buildActivity(AddMedicineActivity.class, intent).setup().get();
    }

    /**
     * The shadow holds every alarm set during the current test by any activity or helper, so
     * callers compare its size with what the test itself has saved.
     */
    static List<ShadowAlarmManager.ScheduledAlarm> scheduled() {
        AlarmManager alarmManager = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        return shadowOf(alarmManager).getScheduledAlarms();
    }

    @Test
    public void savesMedicineItsRemindersAndOneScheduledAlarmPerReminder() {
        // The product page passes the name; two reminder rows show, and the count says 2
        AddMedicineActivity activity = open("Napa");
        assertEquals("Napa", ((TextView) activity.findViewById(R.id.autoCompleteTextViewMedicineName)).getText().toString());
        // The default is two reminder rows: row 2 is visible, row 3 is gone, and the count field
        // reads "2".
        assertEquals("2", ((TextView) activity.findViewById(R.id.editTextTimesPerDay)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutReminderTime2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.linearLayoutReminderTime3).getVisibility());

        // Only the first row is changed, to 08:00; the second keeps its default, which the hour
        // check below expects to be 13.
        click(activity, R.id.textViewReminderTime1);
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(8, 0);
        // The picked time reaches the activity only when the positive button is clicked;
        // updateTime alone just moves the dialog's picker.
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("08:00 AM", ((TextView) activity.findViewById(R.id.textViewReminderTime1)).getText().toString());

        click(activity, R.id.imageViewTick);

        // A save finishes the screen with RESULT_OK and a toast; the list screen in
        // MyMedicinesActivityTest acts on that result.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Your Medicine has been successfully added!", ShadowToast.getTextOfLatestToast());
        List<Medicine> medicines = Medicine.getAllMedicines();
        assertEquals(1, medicines.size());
        Medicine medicine = medicines.get(0);
        assertEquals("Napa", medicine.getName());
        assertEquals("Everyday", medicine.getIntakeFrequency());
        assertTrue(medicine.isContinuous() && medicine.isGeneral() && medicine.isReminderOn());

        // Hours go into a set so the check does not depend on the order of the returned reminders;
        // two distinct hours, 8 and 13, show that both rows were stored.
        Set<Integer> hours = new HashSet<>();
        for (MedicineReminder reminder : MedicineReminder.getRemindersOfMedicine(medicine.getId())) {
            hours.add(reminder.getAlarmTime().get(Calendar.HOUR_OF_DAY));
        }
        assertEquals(2, hours.size());
        assertTrue(hours.contains(8) && hours.contains(13));

        List<MedicineAlarm> alarms = MedicineAlarm.getAlarmsOfMedicine(medicine.getId());
        assertEquals(2, alarms.size());
        // Alarm ids serve as PendingIntent request codes (see MedicineReminderTest), so the two
        // alarms must differ for both to stay scheduled.
        assertTrue(alarms.get(0).getAlarmId() != alarms.get(1).getAlarmId());
        for (MedicineAlarm alarm : alarms) {
            // Everyday with no end date is expected to store repeating alarms with a one-day
            // interval.
            assertTrue(alarm.isRepeating());
            assertEquals(1, alarm.getDayInterval());
        }
        // Each alarm is its own PendingIntent, so both stay scheduled
        assertEquals(2, scheduled().size());
    }

    @Test
    public void eachFrequencyAndDurationWritesItsAlarmRows() {
        // {frequency position, continuous?, expected alarm rows, repeating?, day interval}
        int[][] cases = {
                {1, 1, 0, 0, 0},    // As Needed: reminders, no alarms
                {2, 1, 4, 1, 7},    // Specific Days (Mon, Thu), 2 times a day: weekly alarms
                {3, 1, 2, 1, 3},    // Days Interval 3
                {0, 0, 12, 0, -1},  // Everyday for 6 days (7 - 1)
                {2, 0, 4, 0, -1},   // Specific Days for 7 days
                {3, 0, 6, 0, -1},   // Days Interval 3 for 7 days: days 0, 3, 6
        };
        // Alarms from earlier iterations stay in the shadow manager, so this keeps a running
        // total: after rows one and two it is 0 + 4 = 4, and row three expects 4 + 2 = 6
        // scheduled.
        int scheduledBefore = 0;
        for (int[] c : cases) {
            // The name only needs to be non-empty, since an empty name is refused; for example,
            // row two gives "Medicine 21".
            AddMedicineActivity activity = open("Medicine " + c[0] + c[1]);
            // Fixed-length cases switch to a number of days. The Everyday case also taps minus
            // once, taking 7 days to 6, which gives its 12 rows: 6 days times 2 reminders.
            if (c[1] == 0) {
                click(activity, R.id.radioButtonNumberOfDays);
                assertEquals(View.VISIBLE, activity.findViewById(R.id.relativeLayoutCountOfDays).getVisibility());
                if (c[0] == 0) click(activity, R.id.imageViewMinus);
            }
            click(activity, R.id.editTextFrequency);
            // The frequency is chosen by its position in the list opened by the frequency field,
            // numbered as in the table's first column.
            pick(c[0]);
            if (c[0] == 2) {
                assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutSpecificDays).getVisibility());
                ((CheckBox) activity.findViewById(R.id.checkBoxMonday)).setChecked(true);
                ((CheckBox) activity.findViewById(R.id.checkBoxThursday)).setChecked(true);
            } else if (c[0] == 3) {
                assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutDaysInterval).getVisibility());
                // One tap on plus raises the interval to 3, which the stored "3" below confirms.
                click(activity, R.id.imageViewPlusInterval);
            }
            // Tapping Done saves the medicine; everything below reads what was stored.
            click(activity, R.id.textViewDone);

            // The newest medicine is taken as the last one in getAllMedicines, so this relies on
            // that list keeping save order.
            Medicine medicine = Medicine.getAllMedicines().get(Medicine.getAllMedicines().size() - 1);
            assertEquals(c[1] == 1, medicine.isContinuous());
            assertEquals(2, MedicineReminder.getRemindersOfMedicine(medicine.getId()).size());
            // Specific days are stored as seven flags starting with Sunday: Monday and Thursday
            // checked gives "0100100".
            if (c[0] == 2) assertEquals("0100100", medicine.getIntakeDaysCount());
            if (c[0] == 3) assertEquals("3", medicine.getIntakeDaysCount());
            List<MedicineAlarm> alarms = MedicineAlarm.getAlarmsOfMedicine(medicine.getId());
            assertEquals(c[2], alarms.size());
            for (MedicineAlarm alarm : alarms) {
                // Continuous cases repeat, with interval 7 for weekly days and 3 for the interval;
                // fixed-length cases store one one-off alarm per dose with interval -1, e.g. days
                // 0, 3 and 6 times two reminders gives 6.
                assertEquals(c[3] == 1, alarm.isRepeating());
                assertEquals(c[4], alarm.getDayInterval());
                if (c[0] == 2) {
                    // For weekly rows, each alarm must fall on one of the two checked days.
                    int day = alarm.getAlarmTime().get(Calendar.DAY_OF_WEEK);
                    assertTrue(day == Calendar.MONDAY || day == Calendar.THURSDAY);
                }
            }
            assertEquals(scheduledBefore + c[2], scheduled().size());
            scheduledBefore += c[2];
        }
    }

    @Test
    public void birthControlKeepsItsOwnReminderTimeAndSwitch() {
        // Birth control uses its own time field instead of the general reminder rows, so one
        // reminder and one scheduled alarm are expected.
        AddMedicineActivity activity = open("Femicon");
        click(activity, R.id.radioButtonBirthControl);
        click(activity, R.id.editTextBirthControlReminderTime);
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(21, 30);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(activity, R.id.imageViewTick);

        Medicine medicine = Medicine.getAllMedicines().get(0);
        assertTrue(!medicine.isGeneral() && medicine.isReminderOn());
        List<MedicineReminder> reminders = MedicineReminder.getRemindersOfMedicine(medicine.getId());
        assertEquals(1, reminders.size());
        assertEquals(21, reminders.get(0).getAlarmTime().get(Calendar.HOUR_OF_DAY));
        assertEquals(30, reminders.get(0).getAlarmTime().get(Calendar.MINUTE));
        assertEquals(1, scheduled().size());

        // Edit shows that time; its own switch turned off removes the reminder
        EditMedicineActivity edit = Robolectric.buildActivity(EditMedicineActivity.class,
                new Intent().putExtra("id_of_object_reference_passed", medicine.getId())).setup().get();
        // The edit screen is opened by medicine id and shows the stored 21:30 in 12-hour form.
        assertEquals("09:30 PM", ((TextView) edit.findViewById(R.id.editTextBirthControlReminderTime)).getText().toString());
        ((Switch) edit.findViewById(R.id.switchReminderBirthControl)).setChecked(false);
        // Saving with the birth-control switch off clears the medicine's reminder flag and removes
        // its reminder rows.
        click(edit, R.id.textViewDone);
        assertFalse(Medicine.getMedicine(medicine.getId()).isReminderOn());
        assertTrue(MedicineReminder.getRemindersOfMedicine(medicine.getId()).isEmpty());
    }

    @Test
    public void emptyNameIsRefusedWithAToast() {
        // With no name extra the field starts empty; whitespace is then typed to show that blanks
        // count as no name.
        AddMedicineActivity activity = open(null);
        ((TextView) activity.findViewById(R.id.autoCompleteTextViewMedicineName)).setText("   ");
        click(activity, R.id.imageViewTick);

        assertEquals("Please enter a medicine name", ShadowToast.getTextOfLatestToast());
        // A refused save keeps the screen open and stores nothing.
        assertFalse(activity.isFinishing());
        assertTrue(Medicine.getAllMedicines().isEmpty());
    }
}
