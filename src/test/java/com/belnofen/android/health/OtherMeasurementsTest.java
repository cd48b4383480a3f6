/*
 * Runs blood sugar, temperature and weight through the same five steps, using helpers that take
 * the screen class and field id of each kind. add saves one value through the add form after
 * refused tries, weekPoint and firstRow read it back from the 7-day graph and the full list, and
 * edit and delete then work on it by the id taken from the model. The helpers run in that order
 * inside each test, since the later steps need the row the add created.
 */
package com.belnofen.android.health;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belnofen.android.R;
import com.belnofen.android.Ui;
import com.belnofen.android.model.BloodSugar;
import com.belnofen.android.model.Temperature;
import com.belnofen.android.model.Weight;
import com.belnofen.android.view.BloodSugar.AddBloodSugarActivity;
import com.belnofen.android.view.BloodSugar.BloodSugarActivity;
import com.belnofen.android.view.BloodSugar.EditBloodSugarActivity;
import com.belnofen.android.view.BloodSugar.ViewAllBloodSugarActivity;
import com.belnofen.android.view.Temperature.AddTemperatureActivity;
import com.belnofen.android.view.Temperature.EditTemperatureActivity;
import com.belnofen.android.view.Temperature.TemperatureActivity;
import com.belnofen.android.view.Temperature.ViewAllTemperatureActivity;
import com.belnofen.android.view.Weight.AddWeightActivity;
import com.belnofen.android.view.Weight.EditWeightActivity;
import com.belnofen.android.view.Weight.ViewAllWeightActivity;
import com.belnofen.android.view.Weight.WeightActivity;
import com.belnofen.android.viewpager.ViewPagerAdapter;
import com.jjoe64.graphview.GraphView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * Blood sugar, temperature and weight: each kind's own screens, fields, toasts, graph line and row
 * text, through add, the 7-day graph, view all, edit and delete.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherMeasurementsTest {

    /** Adds through the add screen, after an empty try and a try that is no number, both refused. */
    private static void add(Class<? extends Activity> screen, int field, String value, String emptyToast) {
        Activity add = HealthUi.open(screen);
        Ui.click(add, R.id.imageViewTick);
        assertEquals(emptyToast, ShadowToast.getTextOfLatestToast());
        Ui.type(add, field, ".");
        Ui.click(add, R.id.imageViewTick);
        // A value that is no number must keep the screen open; its toast text is not checked here.
        assertFalse(add.isFinishing());
        Ui.type(add, field, value);
        Ui.click(add, R.id.textViewDone);
    }

    /** The single line of the 7-day tab, which must hold one point; returns its value. */
    private static double weekPoint(Class<? extends Activity> screen) {
        Activity graphs = HealthUi.open(screen);
        ViewPagerAdapter pages = (ViewPagerAdapter) ((ViewPager) graphs.findViewById(R.id.viewPager)).getAdapter();
        List<List<double[]>> series = HealthUi.points((GraphView) pages.getItem(0).getView().findViewById(R.id.graphView));
        // Unlike blood pressure's two lines, each of these kinds draws one series.
        assertEquals(1, series.size());
        assertEquals(1, series.get(0).size());
        // Returns the point's y, the stored value; its x is not checked.
        return series.get(0).get(0)[1];
    }

    /**
     * Reads the value text of the list's first row, the only row these tests create.
     */
    private static String firstRow(Class<? extends Activity> screen) {
        RecyclerView list = HealthUi.open(screen).findViewById(R.id.recyclerView);
        return ((TextView) list.getChildAt(0).findViewById(R.id.textViewValue)).getText().toString();
    }

    /**
     * Refuses "." as the add form does, then saves the new value by the tick; the test reads it
     * back by id.
     */
    private static void edit(Class<? extends Activity> screen, long id, int field, String value) {
        Activity edit = HealthUi.open(screen, id);
        Ui.type(edit, field, ".");
        Ui.click(edit, R.id.imageViewTick);
        assertFalse(edit.isFinishing());
        Ui.type(edit, field, value);
        Ui.click(edit, R.id.imageViewTick);
    }

    /**
     * Opens the edit form by id, asks to delete and confirms.
     */
    private static void delete(Class<? extends Activity> screen, long id) {
        Ui.click(HealthUi.open(screen, id), R.id.imageViewDelete);
        Ui.confirm();
    }

    @Test
    public void bloodSugar() {
        add(AddBloodSugarActivity.class, R.id.editTextSugarLevel, "5.5", "Please enter a sugar level value");
        // The row just added supplies the id that the edit and delete steps use.
        long id = BloodSugar.getAllBloodSugar().get(0).getId();
        assertEquals(5.5, weekPoint(BloodSugarActivity.class), 0);
        // Each kind shows its row as the one-decimal value and its unit: mmol/L for sugar, a
        // degree sign and F for temperature, Kg for weight.
        assertEquals("5.5 mmol/L", firstRow(ViewAllBloodSugarActivity.class));

        edit(EditBloodSugarActivity.class, id, R.id.editTextSugarLevel, "6.1");
        assertEquals(6.1, BloodSugar.getBloodSugar(id).getSugarLevel(), 0);
        delete(EditBloodSugarActivity.class, id);
        assertNull(BloodSugar.getBloodSugar(id));
    }

    @Test
    public void temperature() {
        add(AddTemperatureActivity.class, R.id.editTextTemperature, "98.6", "Please enter a temperature value");
        long id = Temperature.getAllTemperature().get(0).getId();
        assertEquals(98.6, weekPoint(TemperatureActivity.class), 0);
        assertEquals("98.6 \u00B0F", firstRow(ViewAllTemperatureActivity.class));

        edit(EditTemperatureActivity.class, id, R.id.editTextTemperature, "101.2");
        assertEquals(101.2, Temperature.getTemperature(id).getTempInFahrenheit(), 0);
        delete(EditTemperatureActivity.class, id);
        assertNull(Temperature.getTemperature(id));
    }

    @Test
    public void weight() {
        add(AddWeightActivity.class, R.id.editTextWeight, "72.5", "Please enter a weight value");
        long id = Weight.getAllWeight().get(0).getId();
        assertEquals(72.5, weekPoint(WeightActivity.class), 0);
        assertEquals("72.5 Kg", firstRow(ViewAllWeightActivity.class));

        edit(EditWeightActivity.class, id, R.id.editTextWeight, "70");
        // The typed "70" is stored as the double 70.0.
        assertEquals(70.0, Weight.getWeight(id).getWeightInKg(), 0);
        delete(EditWeightActivity.class, id);
        assertNull(Weight.getWeight(id));
    }
}
