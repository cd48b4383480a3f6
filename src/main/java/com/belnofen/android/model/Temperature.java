/*
 * DBFlow model for a temperature reading in Fahrenheit and the Calendar when it was taken, plus
 * static queries over its table by key or by time range. Range queries compare entryDateTime
 * against strict bounds through the Temperature_Table properties. The last-days query sorts oldest
 * first, and the other list queries sort newest first.
 */
package com.belnofen.android.model;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.belnofen.android.helper.DateFormatter;

import java.util.Calendar;
import java.util.List;

public class Temperature extends BaseModel {
    /**
     * Key matched by getTemperature through Temperature_Table.id.
     */
    long id;
    public double tempInFahrenheit;
    public Calendar entryDateTime;

    public Temperature() {

    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTempInFahrenheit(double tempInFahrenheit) {
        this.tempInFahrenheit = tempInFahrenheit;
    }

    public void setEntryDateTime(Calendar entryDateTime) {
        this.entryDateTime = entryDateTime;
    }

    public long getId() {
        return id;
    }

    public double getTempInFahrenheit() {
        return tempInFahrenheit;
    }

    public Calendar getEntryDateTime() {
        return entryDateTime;
    }

    @Override
    public String toString() {
        return "Temperature: " + id + " - " + tempInFahrenheit + ", " + DateFormatter.getFormattedDateTimeWithoutWeekDayWithTwoDigitsDate(entryDateTime);
    }

    public static Temperature getTemperature(long id) {
        // Returns null when no reading has this id.
        return SQLite.select().from(Temperature.class).where(Temperature_Table.id.eq(id)).querySingle();
    }

    /**
     * With numberOfDays 7, startDate is now minus 7 days. Only readings strictly after it and
     * strictly before a second, fresh now are returned, oldest first. Readings dated in the future
     * are left out, and a negative count moves the start into the future, giving an empty list.
     */
    public static List<Temperature> getAllTemperatureOfLastDays(int numberOfDays) {
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.DATE, -numberOfDays);
        return SQLite.select()
                .from(Temperature.class)
                .where(Temperature_Table.entryDateTime.greaterThan(startDate),
                        Temperature_Table.entryDateTime.lessThan(Calendar.getInstance()))
                .orderBy(Temperature_Table.entryDateTime, true).queryList();
    }

    public static List<Temperature> getAllTemperature() {
        // Every reading, newest first.
        return SQLite.select()
                .from(Temperature.class)
                .orderBy(Temperature_Table.entryDateTime, false).queryList();
    }

    public static List<Temperature> getAllTemperature(Calendar startDateTime, Calendar endDateTime) {
        // Both bounds are exclusive, so a reading at exactly startDateTime or endDateTime is not
        // returned. Results come newest first.
        return SQLite.select()
                .from(Temperature.class)
                .where(Temperature_Table.entryDateTime.greaterThan(startDateTime),
                        Temperature_Table.entryDateTime.lessThan(endDateTime))
                .orderBy(Temperature_Table.entryDateTime, false).queryList();
    }
}
