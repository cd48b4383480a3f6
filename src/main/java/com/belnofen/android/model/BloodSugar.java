/*
 * Holds one blood sugar reading with its time and offers static DBFlow queries that load readings
 * by id or by time range, using the column properties of BloodSugar_Table.
 */
package com.belnofen.android.model;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.belnofen.android.helper.DateFormatter;

import java.util.Calendar;
import java.util.List;

/**
 * The Blood Sugar model.
 */
public class BloodSugar extends BaseModel{
    /**
     * Package-private so the table adapter in this package can assign it; a new object keeps 0,
     * which the adapter's exists check treats as unsaved.
     */
    long id;
    public double sugarLevel;
    public Calendar entryDateTime;

    public BloodSugar(){}

    //region setters

    public void setId(final long id) {
        this.id = id;
    }

    public void setSugarLevel(final double sugarLevel) {
        this.sugarLevel = sugarLevel;
    }

    public void setEntryDateTime(final Calendar entryDateTime) {
        this.entryDateTime = entryDateTime;
    }

    //endregion

    //region getters

    public long getId() {
        return id;
    }

    public double getSugarLevel() {
        return sugarLevel;
    }

    public Calendar getEntryDateTime() {
        return entryDateTime;
    }
    //endregion

    //region object methods

    @Override
    public String toString(){
        return "BloodSugar: " + id + " - " + sugarLevel + ", " + DateFormatter.getFormattedDateTimeWithoutWeekDayWithTwoDigitsDate(entryDateTime);
    }

    //endregion

    //region static methods

    public static BloodSugar getBloodSugar(final long id){
        // Returns null when no row has this id.
        return SQLite.select().from(BloodSugar.class).where(BloodSugar_Table.id.eq(id)).querySingle();
    }

    /**
     * Returns readings strictly between now minus the given days and now, oldest first; e.g. days
     * 7 on the 10th at noon starts at the 3rd at noon.
     */
    public static List<BloodSugar> getAllBloodSugarOfLastDays(final int days){
        final Calendar fromCalendar = Calendar.getInstance();

        fromCalendar.add(Calendar.DAY_OF_MONTH, -days);
        return SQLite.select().from(BloodSugar.class)
                .where(BloodSugar_Table.entryDateTime.greaterThan(fromCalendar), BloodSugar_Table.entryDateTime.lessThan(Calendar.getInstance()))
                .orderBy(BloodSugar_Table.entryDateTime, true)
                .queryList();
    }

    public static List<BloodSugar> getAllBloodSugar() {
        // Newest first, unlike the last-days query, which sorts ascending.
        return SQLite.select().from(BloodSugar.class).orderBy(BloodSugar_Table.entryDateTime, false).queryList();
    }

    /**
     * Both bounds are exclusive, so a reading exactly at fromCalendar or toCalendar is left out;
     * results come newest first.
     */
    public static List<BloodSugar> getAllBloodSugar(final Calendar fromCalendar, final Calendar toCalendar) {
        return SQLite.select().from(BloodSugar.class)
                .where(BloodSugar_Table.entryDateTime.greaterThan(fromCalendar), BloodSugar_Table.entryDateTime.lessThan(toCalendar))
                .orderBy(BloodSugar_Table.entryDateTime, false).queryList();
    }

    //endregion
}
