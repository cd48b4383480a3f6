/*
 * Connects EditBloodPressureActivity's three text fields and five click handlers to the views in
 * its layout. The one-argument constructor binds against the activity's window decor view. The
 * two-argument constructor looks up each id and throws if a required view is missing or of the
 * wrong type. It then stores fields and attaches listeners that forward clicks to the date, back,
 * tick, Done and delete handlers. unbind reverses this once: it clears the fields, detaches every
 * listener and throws if called again.
 */
package com.belnofen.android.view.BloodPressure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;

public class EditBloodPressureActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a repeated unbind sees the null and throws.
   */
  private EditBloodPressureActivity target;

  /**
   * These view fields exist only so unbind can remove the listeners; the date field's view is also
   * held by the activity itself.
   */
  private View view2131296366;

  private View view2131296440;

  private View view2131296460;

  private View view2131296685;

  private View view2131296442;

  @UiThread
  public EditBloodPressureActivity_ViewBinding(EditBloodPressureActivity target) {
    // Searches the decor view, so the activity's content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBloodPressureActivity_ViewBinding(final EditBloodPressureActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the date field and its click handler: the view is cast to EditText
    // for the field and also gets a listener.
    view = Utils.findRequiredView(source, R.id.editTextDateTime, "field 'editTextDateTime' and method 'onClickedOnDateTime'");
    target.editTextDateTime = Utils.castView(view, R.id.editTextDateTime, "field 'editTextDateTime'", EditText.class);
    view2131296366 = view;
    // DebouncingOnClickListener ignores clicks that follow each other too closely, so a double tap
    // on tick or Done does not save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnDateTime();
      }
    });
    target.editTextSystolic = Utils.findRequiredViewAsType(source, R.id.editTextSystolic, "field 'editTextSystolic'", EditText.class);
    target.editTextDiastolic = Utils.findRequiredViewAsType(source, R.id.editTextDiastolic, "field 'editTextDiastolic'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onClickedBack'");
    view2131296440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewTick, "method 'onClickedOnTick'");
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnTick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewDone, "method 'onClickedOnDone'");
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnDone();
      }
    });
    // The delete image has no field in the activity; its click only opens the confirmation dialog
    // in onClickedOnDelete.
    view = Utils.findRequiredView(source, R.id.imageViewDelete, "method 'onClickedOnDelete'");
    view2131296442 = view;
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
    EditBloodPressureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other fields makes this one-shot: a second call throws rather
    // than running on cleared fields.
    this.target = null;

    target.editTextDateTime = null;
    target.editTextSystolic = null;
    target.editTextDiastolic = null;

    // Removing all five listeners releases the anonymous classes' references to the activity.
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
  }
}
