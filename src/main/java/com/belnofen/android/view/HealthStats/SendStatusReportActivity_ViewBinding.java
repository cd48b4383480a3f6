/*
 * Connects SendStatusReportActivity's form widgets and tap handlers to the views in a layout, and
 * later detaches them. The constructor looks up each required view by id and stores it in the
 * activity's field. For clickable views it also keeps the view in a private field and attaches a
 * debouncing listener that forwards the tap to an activity method. unbind must run once, after the
 * constructor; it clears the activity fields and listeners so the views no longer reference the
 * activity.
 */
package com.belnofen.android.view.HealthStats;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;

public class SendStatusReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a second unbind call is detected.
   */
  private SendStatusReportActivity target;

  private View view2131296382;

  private View view2131296364;

  private View view2131296367;

  private View view2131296440;

  private View view2131296525;

  @UiThread
  public SendStatusReportActivity_ViewBinding(SendStatusReportActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // window or the required-view lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendStatusReportActivity_ViewBinding(final SendStatusReportActivity target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click target, so it is found once with findRequiredView and
    // then cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.editTextRecipient, "field 'editTextRecipient' and method 'onClickedOnRecipient'");
    target.editTextRecipient = Utils.castView(view, R.id.editTextRecipient, "field 'editTextRecipient'", EditText.class);
    // Kept only so unbind can remove this listener later.
    view2131296382 = view;
    // The debouncing listener filters rapid repeated taps, so a fast double tap does not run
    // onClickedOnRecipient twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnRecipient();
      }
    });
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.editTextDateFrom, "field 'editTextDateFrom' and method 'onClickedDateFrom'");
    target.editTextDateFrom = Utils.castView(view, R.id.editTextDateFrom, "field 'editTextDateFrom'", EditText.class);
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedDateFrom();
      }
    });
    view = Utils.findRequiredView(source, R.id.editTextDateTo, "field 'editTextDateTo' and method 'onClickedDateTo'");
    target.editTextDateTo = Utils.castView(view, R.id.editTextDateTo, "field 'editTextDateTo'", EditText.class);
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedDateTo();
      }
    });
    target.checkBoxIntake = Utils.findRequiredViewAsType(source, R.id.checkBoxIntake, "field 'checkBoxIntake'", CheckBox.class);
    target.checkBoxMeasurements = Utils.findRequiredViewAsType(source, R.id.checkBoxMeasurements, "field 'checkBoxMeasurements'", CheckBox.class);
    // The back and send views have no activity field; they are held here only for their listeners.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onClickedBack'");
    view2131296440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutSend, "method 'onClickedOnSendReports'");
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnSendReports();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendStatusReportActivity target = this.target;
    // A second unbind fails here, before any field or listener below is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextRecipient = null;
    target.editTextEmail = null;
    target.editTextDateFrom = null;
    target.editTextDateTo = null;
    target.checkBoxIntake = null;
    target.checkBoxMeasurements = null;

    // Removing each listener drops the anonymous class that captures target, so the views stop
    // referencing the activity.
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
  }
}
