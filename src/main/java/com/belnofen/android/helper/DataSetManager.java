/*
 * Builds GraphView line series for the last given number of days from health records. The five
 * methods share one pattern: for each calendar day from oldest to today, the input list is scanned
 * and its last record on that day is kept; days without records get no point. Each kept record
 * becomes a point whose x is the midnight of its day and whose y is the measured value, and only
 * the value read differs between methods.
 */
package com.belnofen.android.helper;

import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.belnofen.android.model.BloodPressure;
import com.belnofen.android.model.BloodSugar;
import com.belnofen.android.model.Temperature;
import com.belnofen.android.model.Weight;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DataSetManager {
    /**
     * Example: with days = 3 and today Wednesday, the loop visits Monday, Tuesday and Wednesday.
     * Records listed as Monday 120, Monday 130 and Wednesday 125 give the points Monday 130 and
     * Wednesday 125. The winner is the last match in list order, not the latest time. Zero or
     * negative days give an empty series.
     */
    public static LineGraphSeries<DataPoint> getSystolicDataSetFromBloodPressureList(int days, List<BloodPressure> bloodPressures){
        LineGraphSeries<DataPoint> mSeries = new LineGraphSeries<>();
        List<BloodPressure> recordList = new ArrayList<>();
        for(int i = days-1; i >= 0; i--) {
            Calendar calendar = Calendar.getInstance();
            DateUtil.clearTime(calendar);
            // Clearing the time first makes the calendar the midnight of the day i days before
            // today.
            calendar.add(Calendar.DATE, -i);
            boolean hasRecordForDay = false;
            for (BloodPressure bp : bloodPressures) {
                if (DateUtil.isSameDay(calendar, bp.getEntryDateTime())){
                    if(!hasRecordForDay) {
                        recordList.add(bp);
                        hasRecordForDay = true;
                    } else{
                        // A set flag means the list's last element is this day's earlier match, so
                        // removing it keeps at most one entry per day.
                        recordList.remove(recordList.size()-1);
                        recordList.add(bp);
                    }
                }
            }
        }
        for(BloodPressure bp : recordList){
            // Cloning keeps clearTime from changing the record's own date. Because days are
            // visited oldest first, x values rise, which appendData expects; maxDataPoints equals
            // days, and scrollToEnd is false.
            mSeries.appendData(new DataPoint(DateUtil.clearTime((Calendar) bp.getEntryDateTime().clone()).getTime(), bp.getSystolic()), false, days);
        }
        return mSeries;
    }

    /**
     * Same per-day selection as the systolic series, plotting the diastolic value instead.
     */
    public static LineGraphSeries<DataPoint> getDiastolicDataSetFromBloodPressureList(int days, List<BloodPressure> bloodPressures){
        LineGraphSeries<DataPoint> mSeries = new LineGraphSeries<>();
        List<BloodPressure> recordList = new ArrayList<>();
        for(int i = days-1; i >= 0; i--) {
            Calendar calendar = Calendar.getInstance();
            DateUtil.clearTime(calendar);
            calendar.add(Calendar.DATE, -i);
            boolean hasRecordForDay = false;
            for (BloodPressure bp : bloodPressures) {
                if (DateUtil.isSameDay(calendar, bp.getEntryDateTime())){
                    if(!hasRecordForDay) {
                        recordList.add(bp);
                        hasRecordForDay = true;
                    } else{
                        recordList.remove(recordList.size()-1);
                        recordList.add(bp);
                    }
                }
            }
        }
        for(BloodPressure bp : recordList){
            mSeries.appendData(new DataPoint(DateUtil.clearTime((Calendar) bp.getEntryDateTime().clone()).getTime(), bp.getDiastolic()), false, days);
        }
        return mSeries;
    }

    /**
     * Same per-day selection as the blood-pressure series, applied to blood sugar records.
     */
    public static LineGraphSeries<DataPoint> getDataSetFromBloodSugarList(int days, List<BloodSugar> bloodSugars){
        LineGraphSeries<DataPoint> mSeries = new LineGraphSeries<>();
        List<BloodSugar> recordList = new ArrayList<>();
        for(int i = days-1; i >= 0; i--) {
            Calendar calendar = Calendar.getInstance();
            DateUtil.clearTime(calendar);
            calendar.add(Calendar.DATE, -i);
            boolean hasRecordForDay = false;
            for (BloodSugar bs : bloodSugars) {
                if (DateUtil.isSameDay(calendar, bs.getEntryDateTime())){
                    if(!hasRecordForDay) {
                        recordList.add(bs);
                        hasRecordForDay = true;
                    } else{
                        recordList.remove(recordList.size()-1);
                        recordList.add(bs);
                    }
                }
            }
        }
        for(BloodSugar bs : recordList){
            // The y value is the stored sugar level, used without any unit conversion.
            mSeries.appendData(new DataPoint(DateUtil.clearTime((Calendar) bs.getEntryDateTime().clone()).getTime(), bs.getSugarLevel()), false, days);
        }
        return mSeries;
    }

    /**
     * Same per-day selection, applied to temperature records.
     */
    public static LineGraphSeries<DataPoint> getDataSetFromTemperatureList(int days, List<Temperature> temperatures){
        LineGraphSeries<DataPoint> mSeries = new LineGraphSeries<>();
        List<Temperature> recordList = new ArrayList<>();
        for(int i = days-1; i >= 0; i--) {
            Calendar calendar = Calendar.getInstance();
            DateUtil.clearTime(calendar);
            calendar.add(Calendar.DATE, -i);
            boolean hasRecordForDay = false;
            for (Temperature t : temperatures) {
                if (DateUtil.isSameDay(calendar, t.getEntryDateTime())){
                    if(!hasRecordForDay) {
                        recordList.add(t);
                        hasRecordForDay = true;
                    } else{
                        recordList.remove(recordList.size()-1);
                        recordList.add(t);
                    }
                }
            }
        }
        for(Temperature t : recordList){
            // The y value is the Fahrenheit reading, so the whole graph uses that scale.
            mSeries.appendData(new DataPoint(DateUtil.clearTime((Calendar) t.getEntryDateTime().clone()).getTime(), t.getTempInFahrenheit()), false, days);
        }
        return mSeries;
    }

    /**
     * Same per-day selection, applied to weight records.
     */
    public static LineGraphSeries<DataPoint> getDataSetFromWeightList(int days, List<Weight> weights){
        LineGraphSeries<DataPoint> mSeries = new LineGraphSeries<>();
        List<Weight> recordList = new ArrayList<>();
        for(int i = days-1; i >= 0; i--) {
            Calendar calendar = Calendar.getInstance();
            DateUtil.clearTime(calendar);
            calendar.add(Calendar.DATE, -i);
            boolean hasRecordForDay = false;
            for (Weight w : weights) {
                if (DateUtil.isSameDay(calendar, w.getEntryDateTime())){
                    if(!hasRecordForDay) {
                        recordList.add(w);
                        hasRecordForDay = true;
                    } else{
                        recordList.remove(recordList.size()-1);
                        recordList.add(w);
                    }
                }
            }
        }
        for(Weight w : recordList){
            // The y value is the weight in kilograms.
            mSeries.appendData(new DataPoint(DateUtil.clearTime((Calendar) w.getEntryDateTime().clone()).getTime(), w.getWeightInKg()), false, days);
        }
        return mSeries;
    }
}
