/*
 * DBFlow model of one blood pressure reading: systolic and diastolic values as doubles plus the
 * time of entry. Static helpers query it through BloodPressure_Table column properties. One helper
 * returns readings from a rolling window that ends now, oldest first. The others return all
 * readings or those inside given bounds, newest first.
 */
package com.belnofen.android.model;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.belnofen.android.helper.DateFormatter;

import java.util.Calendar;
import java.util.List;

public class BloodPressure extends BaseModel {
    /**
     * Package-private, so code in this package can set the key directly.
     */
    long id;

    public double systolic;

    public double diastolic;

    public Calendar entryDateTime;

    // setters --------------------------------
    public void setId(long id){
        this.id = id;
    }

    public void setSystolic(double systolic){
        this.systolic = systolic;
    }

    public void setDiastolic(double diastolic){
        this.diastolic = diastolic;
    }

    public void setEntryDateTime(Calendar entryDateTime){
        this.entryDateTime = entryDateTime;
    }
    // setters end ----------------------------

    // getters --------------------------------
    public long getId(){
        return id;
    }

    public double getSystolic(){
        return systolic;
    }

    public double getDiastolic(){
        return diastolic;
    }

    public Calendar getEntryDateTime(){
        return entryDateTime;
    }
    // getters end ----------------------------

    @Override
    public String toString() {
        // Formats the entry time with a two-digit date form, after the id and both values.
        return "BloodPressure: " + id + " - " + systolic +", " + diastolic + ", " + DateFormatter.getFormattedDateTimeWithoutWeekDayWithTwoDigitsDate(entryDateTime);
    }

    // database utilities -------------------------------------------------------------------------
    public static BloodPressure getBloodPressure(long id){
        // querySingle yields null when no reading has this id.
        return SQLite.select()
                .from(BloodPressure.class)
                .where(BloodPressure_Table.id.eq(id))
                .querySingle();
    }

    public static List<BloodPressure> getAllBloodPressureOfLastDays(int lastDays){
        // Starts from now and steps back lastDays days at the same clock time. For example,
        // lastDays 7 at 14:00 gives a lower bound of 14:00 seven days earlier.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -lastDays);
        // Both bounds are strict, and the upper one is a fresh now, so readings dated in the
        // future are left out. Ascending order puts the oldest first. A lastDays of 0 or less
        // leaves no time in the window.
        return SQLite.select()
                .from(BloodPressure.class)
                .where(BloodPressure_Table.entryDateTime.greaterThan(calendar),
                        BloodPressure_Table.entryDateTime.lessThan(Calendar.getInstance()))
                .orderBy(BloodPressure_Table.entryDateTime, true)
                .queryList();
    }

    /**
     * The false flag sorts descending, newest reading first.
     */
    public static List<BloodPressure> getAllBloodPressure(){
        return SQLite.select()
                .from(BloodPressure.class)
                .orderBy(BloodPressure_Table.entryDateTime, false)
                .queryList();
    }

    /**
     * Both bounds are exclusive, so a reading stamped exactly at start or end is left out. Order
     * is newest first, the reverse of the rolling-window helper.
     */
    public static List<BloodPressure> getAllBloodPressure(Calendar startDateTime, Calendar endDateTime){
        return SQLite.select()
                .from(BloodPressure.class)
                .where(BloodPressure_Table.entryDateTime.greaterThan(startDateTime),
                        BloodPressure_Table.entryDateTime.lessThan(endDateTime))
                .orderBy(BloodPressure_Table.entryDateTime, false)
                .queryList();
    }
    // database utilities end ---------------------------------------------------------------------
}
