/*
 * Robolectric tests of the medicine list and edit screens: grouping current and past medicines,
 * the request that opens the add screen, loading stored values for editing, saving with new
 * alarms, and deleting. saveMedicine builds data straight through the models and the alarm helper,
 * as the add screen does, and MedicineReminderTest reuses it. list lays out the RecyclerView so
 * that view holders exist before rowText reads them or a row is clicked. openEditFromList clicks a
 * row and builds the edit screen from the intent the list started.
 */
package com.belnofen.android.medicine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belnofen.android.R;
import com.belnofen.android.helper.AlarmManagerHelper;
import com.belnofen.android.model.Medicine;
import com.belnofen.android.model.MedicineAlarm;
import com.belnofen.android.model.MedicineReminder;
import com.belnofen.android.view.MyMedicine.AddMedicineActivity;
import com.belnofen.android.view.MyMedicine.EditMedicineActivity;
import com.belnofen.android.view.MyMedicine.MyMedicinesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.belnofen.android.Ui.click;
import static com.belnofen.android.medicine.AddMedicineActivityTest.scheduled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyMedicinesActivityTest {

    /** Saves a medicine with reminders at the given hours and schedules its alarms, as the add screen does. */
    static Medicine saveMedicine(String name, int daysAgo, boolean continuous, String frequency, String days, int... hours) {
        Medicine medicine = new Medicine();
        medicine.setName(name);
        medicine.setGeneral(true);
        Calendar start = Calendar.getInstance();
        // daysAgo moves the start date back; "Old course" starts 10 days ago, and since it is not
        // continuous with a 3-day limit, the list shows it as past.
        start.add(Calendar.DAY_OF_MONTH, -daysAgo);
        medicine.setStartDate(start);
        medicine.setContinuous(continuous);
        // The 3-day limit is stored for every medicine but only matters when continuous is false.
        medicine.setLimitOfNumberOfDays("3");
        medicine.setIntakeFrequency(frequency);
        medicine.setIntakeDaysCount(days);
        medicine.setReminderOn(true);
        medicine.setNote("");
        medicine.save();
        // Each hour becomes a reminder today at that hour and minute zero, with seconds taken from
        // now.
        for (int hour : hours) {
            Calendar time = Calendar.getInstance();
            time.set(Calendar.HOUR_OF_DAY, hour);
            time.set(Calendar.MINUTE, 0);
            MedicineReminder reminder = new MedicineReminder();
            reminder.setAlarmTime(time);
            reminder.setMedicine(medicine);
            reminder.save();
        }
        // Alarm rows are built from the reminders, so the reminders must be saved first;
        // scheduling then reads those rows back by medicine id.
        MedicineAlarm.addMedicineAlarm(medicine);
        AlarmManagerHelper.setAlarmForMedicine(RuntimeEnvironment.getApplication(), MedicineAlarm.getAlarmsOfMedicine(medicine.getId()));
        return medicine;
    }

    private static RecyclerView list(Activity activity) {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerViewMedicines);
        // Measuring and laying out at a fixed 480x800 makes the RecyclerView bind its rows;
        // without this, findViewHolderForAdapterPosition finds no holder.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);
        return recyclerView;
    }

    private static String rowText(RecyclerView recyclerView, int position) {
        return ((TextView) recyclerView.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.textViewTitle)).getText().toString();
    }

    private static EditMedicineActivity openEditFromList(MyMedicinesActivity list, int position) {
        // The row click starts the edit screen for a result, and the started intent is taken from
        // the shadow to build it.
        list(list).findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(EditMedicineActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(EditMedicineActivity.class, intent).setup().get();
    }

    @Test
    public void listShowsCurrentAndPastMedicinesUnderHeaders() {
        MyMedicinesActivity activity = Robolectric.buildActivity(MyMedicinesActivity.class).setup().get();
        // With no medicines, the empty view shows and the list is gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutNoMedicines).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerViewMedicines).getVisibility());

        click(activity, R.id.linearLayoutAddMedicine);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddMedicineActivity.class.getName(), started.intent.getComponent().getClassName());
        // The add screen must be started for a result with request code 1835.
        assertEquals(1835, started.requestCode);

        saveMedicine("Old course", 10, false, "Everyday", null, 9);
        saveMedicine("Daily", 0, true, "Everyday", null, 9);
        // Returning RESULT_OK to the list makes it reload and show the two medicines saved after
        // it opened.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());

        RecyclerView recyclerView = list(activity);
        assertEquals(View.VISIBLE, recyclerView.getVisibility());
        // Four items: two headers and two medicines, with headers using the same title view as
        // medicine rows.
        assertEquals(4, recyclerView.getAdapter().getItemCount());
        assertEquals("Current", rowText(recyclerView, 0));
        assertEquals("Daily", rowText(recyclerView, 1));
        assertEquals("Past", rowText(recyclerView, 2));
        assertEquals("Old course", rowText(recyclerView, 3));
    }

    @Test
    public void editShowsStoredValuesSavesThemAndReplacesAlarms() {
        // Ace's flags "0010001" mark Tuesday and Saturday, which gives the two weekly alarms
        // counted at the end.
        saveMedicine("Ace", 0, true, "Specific Days", "0010001", 9);
        Medicine medicine = saveMedicine("Napa", 0, true, "Days Interval", "3", 8, 14, 20);
        Set<Integer> oldIds = new HashSet<>();
        // Napa's original alarm ids are kept so the test can show that saving replaces them.
        for (MedicineAlarm alarm : MedicineAlarm.getAlarmsOfMedicine(medicine.getId())) oldIds.add(alarm.getAlarmId());

        MyMedicinesActivity list = Robolectric.buildActivity(MyMedicinesActivity.class).setup().get();
        // Position 0 is the Current header, so Ace is at 1 and Napa at 2, both current because
        // they start today and are continuous.
        EditMedicineActivity ace = openEditFromList(list, 1);
        assertEquals(View.VISIBLE, ace.findViewById(R.id.linearLayoutSpecificDays).getVisibility());
        assertTrue(((CheckBox) ace.findViewById(R.id.checkBoxTuesday)).isChecked());
        assertFalse(((CheckBox) ace.findViewById(R.id.checkBoxMonday)).isChecked());

        EditMedicineActivity edit = openEditFromList(list, 2);
        assertEquals("Napa", ((TextView) edit.findViewById(R.id.editTextMedicineName)).getText().toString());
        assertEquals("Days Interval", ((TextView) edit.findViewById(R.id.editTextFrequency)).getText().toString());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.linearLayoutDaysInterval).getVisibility());
        assertEquals("3", ((TextView) edit.findViewById(R.id.textViewDayIntervalCount)).getText().toString());
        // Three stored hours give a count of "3", a visible row 3 and a hidden row 4, with 14:00
        // shown as 02:00 PM.
        assertEquals("3", ((TextView) edit.findViewById(R.id.editTextTimesPerDay)).getText().toString());
        assertEquals("02:00 PM", ((TextView) edit.findViewById(R.id.textViewReminderTime2)).getText().toString());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.linearLayoutReminderTime3).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.linearLayoutReminderTime4).getVisibility());

        ((TextView) edit.findViewById(R.id.editTextMedicineName)).setText("Napa Extra");
        click(edit, R.id.imageViewTick);

        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("Medicine successfully updated!", ShadowToast.getTextOfLatestToast());
        assertEquals("Napa Extra", Medicine.getMedicine(medicine.getId()).getName());
        assertEquals(3, MedicineReminder.getRemindersOfMedicine(medicine.getId()).size());
        List<MedicineAlarm> alarms = MedicineAlarm.getAlarmsOfMedicine(medicine.getId());
        assertEquals(3, alarms.size());
        // Request codes of everything scheduled, compared below with the new alarm ids.
        Set<Integer> scheduledIds = new HashSet<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled()) {
            scheduledIds.add(shadowOf(alarm.operation).getRequestCode());
        }
        // Ace's two weekly alarms and Napa's three new ones; Napa's old ones are cancelled
        assertEquals(5, scheduled().size());
        // Every alarm after the save has a new id, and each one is scheduled.
        for (MedicineAlarm alarm : alarms) {
            assertFalse(oldIds.contains(alarm.getAlarmId()));
            assertTrue(scheduledIds.contains(alarm.getAlarmId()));
        }
    }

    @Test
    public void deleteRemovesTheMedicineAndCancelsItsAlarms() {
        Medicine medicine = saveMedicine("Napa", 0, true, "Everyday", null, 8, 20);
        assertEquals(2, scheduled().size());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditMedicineActivity.class)
                .putExtra("id_of_object_reference_passed", medicine.getId());
        EditMedicineActivity edit = Robolectric.buildActivity(EditMedicineActivity.class, intent).setup().get();

        // Delete asks for confirmation; the positive click and the looper idle let the deletion
        // and its toast finish before the checks.
        click(edit, R.id.imageViewDelete);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Medicine successfully deleted", ShadowToast.getTextOfLatestToast());
        // A delete returns RESULT_FIRST_USER, unlike a save, which returns RESULT_OK.
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(edit).getResultCode());
        assertNull(Medicine.getMedicine(medicine.getId()));
        assertTrue(MedicineAlarm.getAlarmsOfMedicine(medicine.getId()).isEmpty());
        assertTrue(MedicineReminder.getRemindersOfMedicine(medicine.getId()).isEmpty());
        // Both of Napa's alarms are cancelled, so nothing is left scheduled.
        assertTrue(scheduled().isEmpty());
    }
}
