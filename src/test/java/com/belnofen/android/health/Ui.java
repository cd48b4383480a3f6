package com.belnofen.android.health;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.belnofen.android.helper.Page;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPointInterface;
import com.jjoe64.graphview.series.Series;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Small steps the health tests share: open a screen, type, click, read a dialog or a graph. */
class Ui {

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static <T extends Activity> T open(Class<T> screen, long id) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(Page.KEY_ID, id));
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    /** The dialog shown last, as the support AlertDialog the screens build. */
    static AlertDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return (AlertDialog) dialog;
    }

    static void confirm() {
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    static void pickItem(AlertDialog dialog, int position) {
        dialog.getListView().performItemClick(null, position, position);
        idle();
    }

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
