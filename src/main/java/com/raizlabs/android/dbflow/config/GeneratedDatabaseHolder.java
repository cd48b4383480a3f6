package com.raizlabs.android.dbflow.config;

import com.belnofen.android.database.AppDatabase_Database;
import com.raizlabs.android.dbflow.converter.CalendarConverter;
import com.raizlabs.android.dbflow.converter.DateConverter;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * The app's DBFlow holder, loaded by FlowManager.init. The converters are registered first,
 * because the table adapters take theirs while AppDatabase_Database builds them.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {

    public GeneratedDatabaseHolder() {
        CalendarConverter calendarConverter = new CalendarConverter();
        typeConverters.put(Calendar.class, calendarConverter);
        typeConverters.put(GregorianCalendar.class, calendarConverter);
        typeConverters.put(Date.class, new DateConverter());
        new AppDatabase_Database(this);
    }
}
