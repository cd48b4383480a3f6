/*
 * Connects AddBloodPressureActivity's fields and click handlers to the views in its layout, and
 * undoes that wiring on unbind. The one-argument constructor binds against the activity's window
 * decor view. The two-argument constructor looks up each id, stores the found view in the matching
 * target field and attaches listeners that forward clicks to the activity's handler methods. Every
 * view that gets a listener is also kept in a field of this class, so unbind can detach the
 * listener later.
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

public class AddBloodPressureActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees the null and throws.
   */
  private AddBloodPressureActivity target;

  /**
   * These view fields exist only so unbind can remove the click listeners set in the constructor.
   */
  private View view2131296366;

  private View view2131296440;

  private View view2131296460;

  private View view2131296685;

  @UiThread
  public AddBloodPressureActivity_ViewBinding(AddBloodPressureActivity target) {
    // The lookups search the decor view, so the activity's content view has to be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBloodPressureActivity_ViewBinding(final AddBloodPressureActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception thrown when the id is missing from the
    // layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.editTextDateTime, "field 'editTextDateTime' and method 'onClickedOnDateTime'");
    target.editTextDateTime = Utils.castView(view, R.id.editTextDateTime, "field 'editTextDateTime'", EditText.class);
    view2131296366 = view;
    // DebouncingOnClickListener ignores clicks that follow each other too closely, which keeps a
    // rapid double tap from running a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnDateTime();
      }
    });
    target.editTextSystolic = Utils.findRequiredViewAsType(source, R.id.editTextSystolic, "field 'editTextSystolic'", EditText.class);
    target.editTextDiastolic = Utils.findRequiredViewAsType(source, R.id.editTextDiastolic, "field 'editTextDiastolic'", EditText.class);
    // The back image has no field in the activity, only a click handler, so it is looked up
    // without a cast.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBloodPressureActivity target = this.target;
    // Clearing target first makes unbind work only once; a repeated call throws instead of running
    // on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextDateTime = null;
    target.editTextSystolic = null;
    target.editTextDiastolic = null;

    // Removing the listeners releases the anonymous classes' references to the activity.
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
  }
}
