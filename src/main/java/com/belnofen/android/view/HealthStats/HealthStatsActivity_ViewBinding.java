/*
 * Wires HealthStatsActivity's fields and click handlers to views found in its decor view. The
 * constructor looks up each view as required and assigns the seven TextView fields. It attaches a
 * DebouncingOnClickListener to six clickable views, two of which are also fields, and keeps those
 * six in private fields so unbind can remove their listeners. unbind reverses this: it clears
 * target, nulls the activity's fields, detaches each listener and last unbinds the DrawerActivity
 * part. A second unbind throws.
 */
package com.belnofen.android.view.HealthStats;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;
import com.belnofen.android.view.DrawerActivity_ViewBinding;

public class HealthStatsActivity_ViewBinding extends DrawerActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  private HealthStatsActivity target;

  /**
   * Held only so unbind can detach listeners; the four card views have no matching field in the
   * activity.
   */
  private View statusReportView;
  private View sendStatusReportView;
  private View bloodPressureView;
  private View bloodSugarView;
  private View temperatureView;
  private View weightView;

  @UiThread
  public HealthStatsActivity_ViewBinding(HealthStatsActivity target) {
    // Binds against the whole window's decor view, so every id is searched for in the full
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthStatsActivity_ViewBinding(final HealthStatsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.headerHealthStats = Utils.findRequiredViewAsType(source, R.id.headerHealthStats, "field 'headerHealthStats'", TextView.class);
    target.textViewHealthStatsBloodPressure = Utils.findRequiredViewAsType(source, R.id.textViewHealthStatsBloodPressure, "field 'textViewHealthStatsBloodPressure'", TextView.class);
    target.textViewHealthStatsBloodSugar = Utils.findRequiredViewAsType(source, R.id.textViewHealthStatsBloodSugar, "field 'textViewHealthStatsBloodSugar'", TextView.class);
    target.textViewHealthStatsTemperature = Utils.findRequiredViewAsType(source, R.id.textViewHealthStatsTemperature, "field 'textViewHealthStatsTemperature'", TextView.class);
    target.textViewHealthStatsWeight = Utils.findRequiredViewAsType(source, R.id.textViewHealthStatsWeight, "field 'textViewHealthStatsWeight'", TextView.class);
    // One variable is reused for each view: look it up, cast it into the field where there is one,
    // remember it, then attach its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.textViewHealthStatsViewStatusReport, "field 'textViewHealthStatsViewStatusReport' and method 'onClickOnViewStatusReport'");
    target.textViewHealthStatsViewStatusReport = Utils.castView(view, R.id.textViewHealthStatsViewStatusReport, "field 'textViewHealthStatsViewStatusReport'", TextView.class);
    statusReportView = view;
    // The debouncing listener ignores a second tap that comes before the next frame, so a quick
    // double tap starts one report rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOnViewStatusReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewHealthStatsSendStatusReport, "field 'textViewHealthStatsSendStatusReport' and method 'onClickOnSendStatusReport'");
    target.textViewHealthStatsSendStatusReport = Utils.castView(view, R.id.textViewHealthStatsSendStatusReport, "field 'textViewHealthStatsSendStatusReport'", TextView.class);
    sendStatusReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOnSendStatusReport();
      }
    });
    // Card views carry only a click method, so the lookup message names just the method.
    view = Utils.findRequiredView(source, R.id.cardViewBloodPressure, "method 'onClickOnBloodPressure'");
    bloodPressureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOnBloodPressure();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewBloodSugar, "method 'onClickOnBloodSugar'");
    bloodSugarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOnBloodSugar();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewTemperature, "method 'onClickOnTemperature'");
    temperatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOnTemperature();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewWeight, "method 'onClickOnWeight'");
    weightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOnWeight();
      }
    });
  }

  @Override
  public void unbind() {
    HealthStatsActivity target = this.target;
    // Guards against a double unbind; target is nulled before anything else, so a repeated call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerHealthStats = null;
    target.textViewHealthStatsBloodPressure = null;
    target.textViewHealthStatsBloodSugar = null;
    target.textViewHealthStatsTemperature = null;
    target.textViewHealthStatsWeight = null;
    target.textViewHealthStatsViewStatusReport = null;
    target.textViewHealthStatsSendStatusReport = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    statusReportView.setOnClickListener(null);
    statusReportView = null;
    sendStatusReportView.setOnClickListener(null);
    sendStatusReportView = null;

    bloodPressureView.setOnClickListener(null);
    bloodPressureView = null;
    bloodSugarView.setOnClickListener(null);
    bloodSugarView = null;
    temperatureView.setOnClickListener(null);
    temperatureView = null;
    weightView.setOnClickListener(null);
    weightView = null;

    // The parent binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
