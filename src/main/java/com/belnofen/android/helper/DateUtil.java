package com.belnofen.android.helper;

import java.util.Calendar;

public class DateUtil {
    /**
     * Moves the given Calendar itself back to midnight of its own day.
     */
    public static Calendar clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static boolean isSameDay(Calendar calendar1, Calendar calendar2) {
        return calendar1.get(Calendar.ERA) == calendar2.get(Calendar.ERA)
                && calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * True only when calendar1's day comes strictly before calendar2's day; the time of day is
     * ignored.
     */
    public static boolean isBeforeDay(Calendar calendar1, Calendar calendar2) {
        if (calendar1.get(Calendar.ERA) != calendar2.get(Calendar.ERA))
            return calendar1.get(Calendar.ERA) < calendar2.get(Calendar.ERA);
        if (calendar1.get(Calendar.YEAR) != calendar2.get(Calendar.YEAR))
            return calendar1.get(Calendar.YEAR) < calendar2.get(Calendar.YEAR);
        return calendar1.get(Calendar.DAY_OF_YEAR) < calendar2.get(Calendar.DAY_OF_YEAR);
    }
}
