/*
 * Connects the edit screen's views to EditTemperatureActivity. It finds the date and temperature
 * fields and assigns them into the activity. It attaches click listeners that call the handlers
 * for the date field, back, tick, Done and delete views. Each clicked view is kept so unbind can
 * detach its listener. unbind clears everything once and throws if called again.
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

public class EditTemperatureActivity_ViewBinding implements Unbinder {
  private EditTemperatureActivity target;

  private View dateTimeView;

  private View backView;

  private View tickView;

  private View doneView;

  private View deleteView;

  @UiThread
  public EditTemperatureActivity_ViewBinding(EditTemperatureActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTemperatureActivity_ViewBinding(final EditTemperatureActivity target, View source) {
    this.target = target;

    View view;
    // The date field is both a bound field and a click target, so one lookup serves both. A
    // missing id fails here with the description naming the field and the method.
    view = Utils.findRequiredView(source, R.id.editTextDateTime, "field 'editTextDateTime' and method 'onClickedOnDateTime'");
    target.editTextDateTime = Utils.castView(view, R.id.editTextDateTime, "field 'editTextDateTime'", EditText.class);
    dateTimeView = view;
    // The debouncing listener ignores a repeated click that arrives before it re-enables, so one
    // double tap cannot open two pickers.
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
    // The delete view has no field in the activity; it is looked up only to receive the click.
    view = Utils.findRequiredView(source, R.id.imageViewDelete, "method 'onClickedOnDelete'");
    deleteView = view;
    // Debouncing here keeps a double tap from stacking two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTemperatureActivity target = this.target;
    // target is cleared right after this check, which is why a second unbind reaches the
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextDateTime = null;
    target.editTextTemperature = null;

    // Detaching every listener drops the references from the views back to the activity.
    dateTimeView.setOnClickListener(null);
    dateTimeView = null;
    backView.setOnClickListener(null);
    backView = null;
    tickView.setOnClickListener(null);
    tickView = null;
    doneView.setOnClickListener(null);
    doneView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
