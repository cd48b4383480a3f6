// Stand-in for DBFlow 4's CalendarConverter: a Calendar kept as INTEGER epoch milliseconds.
package com.raizlabs.android.dbflow.converter;

import java.util.Calendar;

public class CalendarConverter extends TypeConverter<Long, Calendar> {

    @Override
    public Long getDBValue(Calendar model) {
        return model == null ? null : model.getTimeInMillis();
    }

    @Override
    public Calendar getModelValue(Long data) {
        if (data == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(data);
        return calendar;
    }
}
