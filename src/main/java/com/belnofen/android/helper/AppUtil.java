/*
 * Static helpers that switch the resource locale, hide the soft keyboard, and decide whether the
 * reminder-off window is active from the type and start time kept in LocalStorage.
 */
package com.belnofen.android.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Calendar;
import java.util.Locale;

public class AppUtil {
    /**
     * Changes the configuration of this context's resources, so only resources loaded afterwards
     * use the new language.
     */
    public static void setLanguage(Context context, String lang) {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = new Locale(lang);
        res.updateConfiguration(conf, dm);
    }

    /**
     * The context must be an Activity; any other context throws a ClassCastException at the cast.
     */
    public static void hideKeyboard(Context context){
        ((Activity)context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Maps the stored type to a duration and checks whether now falls strictly between the start
     * and start plus that duration. Example: the 3-hour type with a start at 10:00 gives true at
     * 12:30 and false at exactly 13:00. An unknown type gives a zero duration, so the window is
     * empty and the result is false.
     */
    public static boolean isSnoozeCurrentlyOn(Context context){
        LocalStorage localStorage = new LocalStorage(context);
        int snoozeMode = localStorage.getSnoozeType();
        int snoozeInterval;
        switch (snoozeMode){
            case LocalStorage.SNOOZE_TYPE_1_HOUR:
                snoozeInterval = 60 * 60 * 1000;
                break;
            case LocalStorage.SNOOZE_TYPE_3_HOUR:
                snoozeInterval = 3 * 60 * 60 * 1000;
                break;
            case LocalStorage.SNOOZE_TYPE_5_HOUR:
                snoozeInterval = 5 * 60 * 60 * 1000;
                break;
            case LocalStorage.SNOOZE_TYPE_FOREVER:
                // this mode is always treated as snoozed
                return true;
            default:
                snoozeInterval = 0;
                break;
        }
        Calendar today = Calendar.getInstance();
        Calendar snoozeStart = Calendar.getInstance();
        snoozeStart.setTimeInMillis(localStorage.getSnoozeStartTime().getTimeInMillis());
        Calendar snoozeEnd = Calendar.getInstance();
        snoozeEnd.setTimeInMillis(localStorage.getSnoozeStartTime().getTimeInMillis());
        snoozeEnd.add(Calendar.MILLISECOND, snoozeInterval);
        if(snoozeStart.getTimeInMillis() < today.getTimeInMillis() && snoozeEnd.getTimeInMillis() > today.getTimeInMillis()){
            return true; // snooze on
        } else{
            return false; //snooze over
        }
    }
}
