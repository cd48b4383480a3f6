/*
 * Connects the add screen's views to AddTemperatureActivity. It finds the date and temperature
 * fields by id, assigns them into the activity, and attaches click listeners that call the
 * activity's handlers for the date field, back, tick and Done views. Each clicked view is kept in
 * a field so unbind can detach its listener. unbind works once; a second call throws.
 */
package com.belnofen.android.view.Temperature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;

public class AddTemperatureActivity_ViewBinding implements Unbinder {
  private AddTemperatureActivity target;

  private View dateTimeView;

  private View backView;

  private View tickView;

  private View doneView;

  @UiThread
  public AddTemperatureActivity_ViewBinding(AddTemperatureActivity target) {
    // Uses the window's decor view as the root for the id lookups, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTemperatureActivity_ViewBinding(final AddTemperatureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is not in the layout, so a
    // renamed id breaks binding at once rather than at the first click.
    view = Utils.findRequiredView(source, R.id.editTextDateTime, "field 'editTextDateTime' and method 'onClickedOnDateTime'");
    target.editTextDateTime = Utils.castView(view, R.id.editTextDateTime, "field 'editTextDateTime'", EditText.class);
    dateTimeView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before it re-enables, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnDateTime();
      }
    });
    target.editTextTemperature = Utils.findRequiredViewAsType(source, R.id.editTextTemperature, "field 'editTextTemperature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onClickedBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewTick, "method 'onClickedOnTick'");
    tickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnTick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewDone, "method 'onClickedOnDone'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTemperatureActivity target = this.target;
    // Clearing target right after this check is what makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextDateTime = null;
    target.editTextTemperature = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // the anonymous classes.
    dateTimeView.setOnClickListener(null);
    dateTimeView = null;
    backView.setOnClickListener(null);
    backView = null;
    tickView.setOnClickListener(null);
    tickView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
