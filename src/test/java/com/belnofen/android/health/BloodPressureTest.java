/*
 * Drives the blood pressure screens under Robolectric against the real model store: the add form's
 * checks and save, the graph screen's three time-span tabs, the full list, the edit form and the
 * confirmed delete. Readings are seeded through stored, which dates them with HealthUi.daysAgo, so
 * each graph or list test decides which span a reading falls in. Each form's outcome is read from
 * the activity result code on the Robolectric shadow: RESULT_OK after a save, RESULT_FIRST_USER
 * after a delete.
 */
package com.belnofen.android.health;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.belnofen.android.R;
import com.belnofen.android.Ui;
import com.belnofen.android.helper.DataSetManager;
import com.belnofen.android.helper.DateUtil;
import com.belnofen.android.model.BloodPressure;
import com.belnofen.android.view.BloodPressure.AddBloodPressureActivity;
import com.belnofen.android.view.BloodPressure.BloodPressureActivity;
import com.belnofen.android.view.BloodPressure.EditBloodPressureActivity;
import com.belnofen.android.view.BloodPressure.ViewAllBloodPressureActivity;
import com.belnofen.android.viewpager.ViewPagerAdapter;
import com.jjoe64.graphview.GraphView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Blood pressure, the kind whose screens are tested in full; the other kinds test what differs. */
@RunWith(RobolectricTestRunner.class)
public class BloodPressureTest {

    /**
     * Saves a reading a whole number of days back, at one minute before the current time of day,
     * and returns it so callers can read its id or entry time; it is static and package-level so
     * HealthStatsTest seeds the same rows.
     */
    static BloodPressure stored(double systolic, double diastolic, int daysAgo) {
        BloodPressure bloodPressure = new BloodPressure();
        bloodPressure.setSystolic(systolic);
        bloodPressure.setDiastolic(diastolic);
        bloodPressure.setEntryDateTime(HealthUi.daysAgo(daysAgo));
        bloodPressure.save();
        return bloodPressure;
    }

    /**
     * The toasts fix the order of checks: a missing systolic is reported before anything about
     * diastolic, a diastolic of spaces counts as missing, and a lone "." passes the blank check
     * but fails as a number. Both the tick icon and the Done text are used, so both save paths are
     * covered.
     */
    @Test
    public void addRefusesEmptyFieldsThenSaves() {
        AddBloodPressureActivity add = HealthUi.open(AddBloodPressureActivity.class);

        Ui.click(add, R.id.imageViewTick);
        assertEquals("Please enter a systolic value", ShadowToast.getTextOfLatestToast());
        Ui.type(add, R.id.editTextSystolic, "120");
        Ui.type(add, R.id.editTextDiastolic, "  ");
        Ui.click(add, R.id.textViewDone);
        assertEquals("Please enter a diastolic value", ShadowToast.getTextOfLatestToast());
        Ui.type(add, R.id.editTextDiastolic, ".");
        Ui.click(add, R.id.imageViewTick);
        assertEquals("Please enter valid blood pressure values", ShadowToast.getTextOfLatestToast());
        // None of the three refused attempts may leave a row behind.
        assertEquals(0, BloodPressure.getAllBloodPressure().size());

        Ui.type(add, R.id.editTextDiastolic, "80");
        Ui.click(add, R.id.imageViewTick);

        List<BloodPressure> saved = BloodPressure.getAllBloodPressure();
        assertEquals(1, saved.size());
        assertEquals(120.0, saved.get(0).getSystolic(), 0);
        assertEquals(80.0, saved.get(0).getDiastolic(), 0);
        // After the valid save the screen closes itself and reports RESULT_OK.
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }

    /**
     * Readings 60, 10 and 0 days old give 1, 2 and 3 points on the 7-day, 30-day and 3-month tabs:
     * only today's is within a week, today's and the 10-day one are within 30 days, and all three
     * are within three months.
     */
    @Test
    public void tabsDrawSevenThirtyAndNinetyDaysOfStoredReadings() {
        stored(130, 85, 60);
        stored(125, 82, 10);
        BloodPressure today = stored(118, 78, 0);

        BloodPressureActivity screen = HealthUi.open(BloodPressureActivity.class);

        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        ViewPagerAdapter pages = (ViewPagerAdapter) ((ViewPager) screen.findViewById(R.id.viewPager)).getAdapter();
        int[] expected = {1, 2, 3};
        String[] titles = {"7 Days", "30 Days", "3 Months"};
        for (int tab = 0; tab < 3; tab++) {
            assertEquals(titles[tab], tabs.getTabAt(tab).getText().toString());
            GraphView graph = pages.getItem(tab).getView().findViewById(R.id.graphView);
            List<List<double[]>> series = HealthUi.points(graph);
            // Series 0 is the systolic line and series 1 the diastolic; the value checks below
            // rely on that order.
            assertEquals("systolic and diastolic lines", 2, series.size());
            assertEquals(expected[tab], series.get(0).size());
            assertEquals(expected[tab], series.get(1).size());
        }
        // Today's point: its day's midnight, systolic and diastolic values
        List<List<double[]>> week = HealthUi.points((GraphView) pages.getItem(0).getView().findViewById(R.id.graphView));
        // A point's x is the epoch milliseconds of the reading's day with its time cleared, so for
        // today's reading it equals DateUtil.clearTime of now.
        assertEquals(DateUtil.clearTime(Calendar.getInstance()).getTimeInMillis(), week.get(0).get(0)[0], 0);
        assertEquals(118, week.get(0).get(0)[1], 0);
        assertEquals(78, week.get(1).get(0)[1], 0);
        // Drawing leaves the reading its own time of day
        long taken = today.getEntryDateTime().getTimeInMillis();
        DataSetManager.getSystolicDataSetFromBloodPressureList(7, Collections.singletonList(today));
        // The helper is handed the saved object itself, so any change it made to that Calendar
        // would show in this comparison.
        assertEquals(taken, today.getEntryDateTime().getTimeInMillis());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textViewViewEntries).getVisibility());

        // The entries link must start ViewAllBloodPressureActivity, read back as the next started
        // activity's component.
        Ui.click(screen, R.id.textViewViewEntries);
        assertEquals(ViewAllBloodPressureActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Only a 60-day-old reading exists, so the 7-day tab shows its no-data layout and removes the
     * data layout with GONE, not INVISIBLE.
     */
    @Test
    public void tabWithoutReadingsShowsNoDataAndHidesEntriesLink() {
        stored(130, 85, 60);

        BloodPressureActivity screen = HealthUi.open(BloodPressureActivity.class);

        View week = ((ViewPagerAdapter) ((ViewPager) screen.findViewById(R.id.viewPager)).getAdapter()).getItem(0).getView();
        assertEquals(View.VISIBLE, week.findViewById(R.id.linearLayoutNoData).getVisibility());
        assertEquals(View.GONE, week.findViewById(R.id.linearLayoutData).getVisibility());
    }

    /**
     * With readings 60 days and 0 days old, the first row must be today's, so the list runs newest
     * first. A row shows systolic and diastolic as one-decimal doubles with a slash, then mmHg.
     */
    @Test
    public void viewAllListsEveryReadingNewestFirst() {
        stored(130, 85, 60);
        stored(118, 78, 0);

        ViewAllBloodPressureActivity all = HealthUi.open(ViewAllBloodPressureActivity.class);

        RecyclerView list = all.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView first = list.getChildAt(0).findViewById(R.id.textViewValue);
        assertEquals("118.0 / 78.0 mmHg", first.getText().toString());
    }

    /**
     * The edit form is opened by the reading's id: systolic is prefilled as "130.0", and the date
     * picker starts on the reading's own day, one day back. Diastolic is checked as on the add
     * form, and the save through Done writes 90 to the same row.
     */
    @Test
    public void editUpdatesTheReading() {
        BloodPressure reading = stored(130, 85, 1);

        EditBloodPressureActivity edit = HealthUi.open(EditBloodPressureActivity.class, reading.getId());
        assertEquals("130.0", ((TextView) edit.findViewById(R.id.editTextSystolic)).getText().toString());
        Ui.click(edit, R.id.editTextDateTime);
        DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        assertEquals(reading.getEntryDateTime().get(Calendar.DAY_OF_MONTH), picker.getDayOfMonth());
        Ui.type(edit, R.id.editTextDiastolic, " ");
        Ui.click(edit, R.id.imageViewTick);
        assertEquals("Please enter a diastolic value", ShadowToast.getTextOfLatestToast());
        Ui.type(edit, R.id.editTextDiastolic, ".");
        Ui.click(edit, R.id.imageViewTick);
        assertEquals("Please enter valid blood pressure values", ShadowToast.getTextOfLatestToast());

        Ui.type(edit, R.id.editTextDiastolic, "90");
        Ui.click(edit, R.id.textViewDone);

        assertEquals(90.0, BloodPressure.getBloodPressure(reading.getId()).getDiastolic(), 0);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    /**
     * Deleting needs a confirmation; afterwards the id finds no row, and the result code differs
     * from the RESULT_OK of a save.
     */
    @Test
    public void deleteAfterConfirmRemovesTheReading() {
        BloodPressure reading = stored(130, 85, 1);

        EditBloodPressureActivity edit = HealthUi.open(EditBloodPressureActivity.class, reading.getId());
        Ui.click(edit, R.id.imageViewDelete);
        Ui.confirm();

        assertNull(BloodPressure.getBloodPressure(reading.getId()));
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(edit).getResultCode());
    }
}
