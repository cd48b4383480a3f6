/*
 * Opens activities through Robolectric with an intent that may carry a record id under
 * Page.KEY_ID, dates readings relative to now, and flattens a GraphView's series into plain {x, y}
 * arrays for assertions.
 */
package com.belnofen.android.health;

import android.app.Activity;
import android.content.Intent;

import com.belnofen.android.Ui;
import com.belnofen.android.helper.Page;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPointInterface;
import com.jjoe64.graphview.series.Series;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/** Steps only the health tests take: open a screen, date a reading, read a graph. */
class HealthUi {

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static <T extends Activity> T open(Class<T> screen, long id) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(Page.KEY_ID, id));
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start, resume and visible before it is
        // returned.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Ui.idle();
        return activity;
    }

    /**
     * Steps one minute back, then whole days back: at 10:00, daysAgo(0) is 09:59 today and
     * daysAgo(2) is 09:59 two days ago; at 00:00:30, daysAgo(0) falls at 23:59:30 yesterday.
     */
    static Calendar daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, -1);
        calendar.add(Calendar.DATE, -days);
        return calendar;
    }

    /** The points of each series a graph draws, as {x, y} pairs. */
    static List<List<double[]>> points(GraphView graphView) {
        List<List<double[]>> all = new ArrayList<>();
        for (Series<?> series : graphView.getSeries()) {
            List<double[]> points = new ArrayList<>();
            // The infinite bounds take every point of the series, not only those in a visible
            // range.
            Iterator<? extends DataPointInterface> values = series.getValues(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);
            while (values.hasNext()) {
                DataPointInterface point = values.next();
                points.add(new double[]{point.getX(), point.getY()});
            }
            all.add(points);
        }
        return all;
    }
}
