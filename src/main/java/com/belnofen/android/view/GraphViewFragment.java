/*
 * Plots one kind of health record over a chosen period. getInstance stores the period tab and the
 * record kind in the arguments and keeps the listener in a field. onViewCreated reads the
 * arguments, loads records of that kind from the last 7, 30 or 90 days, and reports to the
 * listener whether any exist. It then shows either the no-data layout or the graph. Blood pressure
 * draws two series; the other kinds draw one.
 */
package com.belnofen.android.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jjoe64.graphview.DefaultLabelFormatter;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.Viewport;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.belnofen.android.R;
import com.belnofen.android.helper.DataSetManager;
import com.belnofen.android.helper.DateFormatter;
import com.belnofen.android.helper.DateUtil;
import com.belnofen.android.model.BloodPressure;
import com.belnofen.android.model.BloodSugar;
import com.belnofen.android.model.Temperature;
import com.belnofen.android.model.Weight;

import java.util.Calendar;
import java.util.List;

public class GraphViewFragment extends Fragment {

  /**
   * Argument keys written by getInstance and read by getValueFromArguments.
   */
  public static final String KEY_TAB_TYPE = "graph_tab_type";
  public static final String KEY_VIEW_TYPE = "graph_view_type";

  /**
   * Tab values start at 0, so getValueFromArguments uses -1 as its marker for a missing argument.
   */
  public static final int TYPE_TAB_7_DAYS = 0;
  public static final int TYPE_TAB_30_DAYS = 1;
  public static final int TYPE_TAB_3_MONTHS = 2;

  public static final int TYPE_VIEW_BLOOD_PRESSURE = 10;
  public static final int TYPE_VIEW_BLOOD_SUGAR = 11;
  public static final int TYPE_VIEW_TEMPERATURE = 12;
  public static final int TYPE_VIEW_WEIGHT = 13;

  @BindView(R.id.linearLayoutNoData) LinearLayout linearLayoutNoData;
  @BindView(R.id.linearLayoutData) LinearLayout linearLayoutData;
  private LineGraphSeries<DataPoint> seriesMain;
  /**
   * Set only for blood pressure and null otherwise, which is what showGraph checks before drawing
   * a second line.
   */
  private LineGraphSeries<DataPoint> seriesSecondary;

  private int tabType;
  private int viewType;

  /**
   * A plain field, not part of the arguments bundle, and possibly null. dataHandled checks it
   * before use.
   */
  private DataListener dataListener;

  public interface DataListener {
    void onDataHandled(boolean hasData);
  }

  public static GraphViewFragment getInstance(int tabType, int viewType, DataListener dataListener) {
    GraphViewFragment fragment = new GraphViewFragment();
    fragment.dataListener = dataListener;

    Bundle args = new Bundle();
    args.putInt(KEY_TAB_TYPE, tabType);
    args.putInt(KEY_VIEW_TYPE, viewType);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_graph_view, container, false);
    // Binding happens here, so the two layout fields are set before onViewCreated loads data into
    // them.
    ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    // Arguments must be read first, because the load switches on viewType and tabType.
    getValueFromArguments();
    getValueFromDatabase();
  }

  private void getValueFromArguments() {
    tabType = getArguments().getInt(KEY_TAB_TYPE, -1);
    viewType = getArguments().getInt(KEY_VIEW_TYPE, -1);

    // Fails fast if the fragment was built without getInstance or without either argument.
    if (tabType == -1 || viewType == -1) {
      throw new RuntimeException("GraphFragment must be fed tab type and view type");
    }
  }

  private void dataHandled(boolean hasData) {
    if (dataListener != null) {
      dataListener.onDataHandled(hasData);
    }
  }

  /**
   * If viewType matches none of the four cases, nothing is loaded and the listener is never
   * called.
   */
  public void getValueFromDatabase() {
    switch (viewType) {
      case TYPE_VIEW_BLOOD_PRESSURE:
        getBloodPressureFromDatabase();
        break;
      case TYPE_VIEW_BLOOD_SUGAR:
        getBloodSugarFromDatabase();
        break;
      case TYPE_VIEW_TEMPERATURE:
        getTemperatureFromDatabase();
        break;
      case TYPE_VIEW_WEIGHT:
        getWeightFromDatabase();
        break;
    }
  }

  private void getBloodPressureFromDatabase() {
    // The 30-day tab maps to 30 days and the 3-month tab to 90; the 7-day tab and any unknown tab
    // map to 7.
    int howLongInDays;
    switch (tabType) {
      case TYPE_TAB_30_DAYS:
        howLongInDays = 30;
        break;
      case TYPE_TAB_3_MONTHS:
        howLongInDays = 90;
        break;
      case TYPE_TAB_7_DAYS:
      default:
        howLongInDays = 7;
        break;
    }

    List<BloodPressure> bloodPressureList = BloodPressure.getAllBloodPressureOfLastDays(howLongInDays);

    // With no records the listener hears false, the graph area is hidden and showGraph is not
    // called.
    if (bloodPressureList.size() == 0) {
      dataHandled(false);
      linearLayoutData.setVisibility(View.GONE);
      linearLayoutNoData.setVisibility(View.VISIBLE);
    } else {
      dataHandled(true);
      // Systolic becomes the main line and diastolic the secondary line, both built from the same
      // list.
      seriesMain = DataSetManager.getSystolicDataSetFromBloodPressureList(
          howLongInDays, bloodPressureList);

      seriesSecondary = DataSetManager.getDiastolicDataSetFromBloodPressureList(
          howLongInDays, bloodPressureList);

      linearLayoutData.setVisibility(View.VISIBLE);
      linearLayoutNoData.setVisibility(View.GONE);

      showGraph();
    }
  }

  private void getBloodSugarFromDatabase() {
    int howLongInDays;
    switch (tabType) {
      case TYPE_TAB_30_DAYS:
        howLongInDays = 30;
        break;
      case TYPE_TAB_3_MONTHS:
        howLongInDays = 90;
        break;
      case TYPE_TAB_7_DAYS:
      default:
        howLongInDays = 7;
        break;
    }

    List<BloodSugar> bloodSugarList = BloodSugar.getAllBloodSugarOfLastDays(howLongInDays);

    if (bloodSugarList.size() == 0) {
      dataHandled(false);
      linearLayoutData.setVisibility(View.GONE);
      linearLayoutNoData.setVisibility(View.VISIBLE);
    } else {
      dataHandled(true);
      // Only the main series is set here; seriesSecondary keeps whatever value it already had.
      seriesMain = DataSetManager.getDataSetFromBloodSugarList(
          howLongInDays, bloodSugarList);

      linearLayoutData.setVisibility(View.VISIBLE);
      linearLayoutNoData.setVisibility(View.GONE);

      showGraph();
    }
  }

  private void getTemperatureFromDatabase() {
    int howLongInDays;
    switch (tabType) {
      case TYPE_TAB_30_DAYS:
        howLongInDays = 30;
        break;
      case TYPE_TAB_3_MONTHS:
        howLongInDays = 90;
        break;
      case TYPE_TAB_7_DAYS:
      default:
        howLongInDays = 7;
        break;
    }

    List<Temperature> temperatureList = Temperature.getAllTemperatureOfLastDays(howLongInDays);

    if (temperatureList.size() == 0) {
      dataHandled(false);
      linearLayoutData.setVisibility(View.GONE);
      linearLayoutNoData.setVisibility(View.VISIBLE);
    } else {
      dataHandled(true);
      seriesMain = DataSetManager.getDataSetFromTemperatureList(
          howLongInDays, temperatureList);

      linearLayoutData.setVisibility(View.VISIBLE);
      linearLayoutNoData.setVisibility(View.GONE);

      showGraph();
    }
  }

  private void getWeightFromDatabase() {
    int howLongInDays;
    switch (tabType) {
      case TYPE_TAB_30_DAYS:
        howLongInDays = 30;
        break;
      case TYPE_TAB_3_MONTHS:
        howLongInDays = 90;
        break;
      case TYPE_TAB_7_DAYS:
      default:
        howLongInDays = 7;
        break;
    }

    List<Weight> weightList = Weight.getAllWeightOfLastDays(howLongInDays);

    if (weightList.size() == 0) {
      dataHandled(false);
      linearLayoutData.setVisibility(View.GONE);
      linearLayoutNoData.setVisibility(View.VISIBLE);
    } else {
      dataHandled(true);
      seriesMain = DataSetManager.getDataSetFromWeightList(
          howLongInDays, weightList);

      linearLayoutData.setVisibility(View.VISIBLE);
      linearLayoutNoData.setVisibility(View.GONE);

      showGraph();
    }
  }

  private void showGraph() {
    // Recomputes the same day count from tabType that the load methods used.
    int howLongInDays;
    switch (tabType) {
      case TYPE_TAB_30_DAYS:
        howLongInDays = 30;
        break;
      case TYPE_TAB_3_MONTHS:
        howLongInDays = 90;
        break;
      case TYPE_TAB_7_DAYS:
      default:
        howLongInDays = 7;
        break;
    }

    // The graph view is not bound by ButterKnife, so it is looked up in the fragment's view, which
    // must already exist.
    GraphView graphView = (GraphView) getView().findViewById(R.id.graphView);

    // Clears the previous series first, so reloading does not stack lines on top of old ones.
    graphView.removeAllSeries();

    graphView.addSeries(seriesMain);
    seriesMain.setColor(ContextCompat.getColor(getContext(), R.color.redLight));
    seriesMain.setDrawDataPoints(true);

    if (seriesSecondary != null) {
      graphView.addSeries(seriesSecondary);
      seriesSecondary.setColor(ContextCompat.getColor(getContext(), R.color.redDeep));
      seriesSecondary.setDrawDataPoints(true);
    }

    graphView.getGridLabelRenderer().setTextSize(24f);

    Viewport viewport = graphView.getViewport();

    // Base the viewport on X-axis values
    // Set start of view port to days in the past
    Calendar minViewport = Calendar.getInstance();
    DateUtil.clearTime(minViewport);
    // X values are epoch milliseconds. On the 7-day tab the range runs from midnight seven days
    // ago to midnight today.
    minViewport.add(Calendar.DATE, -howLongInDays);
    double minViewportValue = minViewport.getTime().getTime();
    viewport.setMinX(minViewportValue);

    // Set end of view port to current date
    Calendar maxViewport = Calendar.getInstance();
    DateUtil.clearTime(maxViewport);
    double maxViewportValue = maxViewport.getTime().getTime();
    viewport.setMaxX(maxViewportValue);
    // Manual bounds make the graph use this date range rather than the span of the data.
    viewport.setXAxisBoundsManual(true);

    // Bound the port to Y-axis values
    int intervalSize = 10;
    // Temperature values span a narrow range, so its axis is rounded to steps of 2 instead of 10.
    if (viewType == TYPE_VIEW_TEMPERATURE) {
      intervalSize = 2;
    }
    // The Y range covers the lowest and highest points across both series when a secondary series
    // exists.
    double portMinY = seriesMain.getLowestValueY();
    if (seriesSecondary != null) {
      if (seriesSecondary.getLowestValueY() < portMinY) {
        portMinY = seriesSecondary.getLowestValueY();
      }
    }
    double portMaxY = seriesMain.getHighestValueY();
    if (seriesSecondary != null) {
      if (seriesSecondary.getHighestValueY() > portMaxY) {
        portMaxY = seriesSecondary.getHighestValueY();
      }
    }
    // The cast applies before the division. Lowest 72.5 with step 10 gives 72/10 = 7, minus 1,
    // times 10 = 60; highest 138 gives (13+1)*10 = 140. For temperature, 36.4 and 38.2 with step 2
    // give 34 and 40, so positive data gets at least one step of margin.
    int minY = (((int) portMinY / intervalSize) - 1) * intervalSize;
    int maxY = (((int) portMaxY / intervalSize) + 1) * intervalSize;
    viewport.setMinY(minY);
    viewport.setMaxY(maxY);
    viewport.setYAxisBoundsManual(true);

    // Custom label formatter
    graphView.getGridLabelRenderer().setLabelFormatter(new DefaultLabelFormatter() {
      @Override public String formatLabel(double value, boolean isValueX) {
        // X labels turn the millisecond value back into a date with its time cleared; Y labels
        // keep the default format.
        if (isValueX) {
          Calendar calendar = Calendar.getInstance();
          calendar.setTimeInMillis((long) value);
          DateUtil.clearTime(calendar);

          return DateFormatter.getFormattedLabel(calendar);
        } else {
          return super.formatLabel(value, isValueX);
        }
      }
    });
  }
}
