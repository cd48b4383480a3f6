/*
 * Binds EditBloodSugarActivity to its layout with ButterKnife. It finds both text fields and
 * assigns them to the activity. It also hooks five clickable views (the date-time field, back,
 * tick, done and delete) to their handlers through debouncing listeners. Each click view is kept
 * in a field so unbind can detach its listener and release it.
 */
package com.belnofen.android.view.BloodSugar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;

public class EditBloodSugarActivity_ViewBinding implements Unbinder {
  private EditBloodSugarActivity target;

  private View view2131296366;

  private View view2131296440;

  private View view2131296460;

  private View view2131296685;

  private View view2131296442;

  @UiThread
  public EditBloodSugarActivity_ViewBinding(EditBloodSugarActivity target) {
    // With the decor view as root, ids are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBloodSugarActivity_ViewBinding(final EditBloodSugarActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the date-time field and its click handler; a missing view throws with
    // this description naming both.
    view = Utils.findRequiredView(source, R.id.editTextDateTime, "field 'editTextDateTime' and method 'onClickedOnDateTime'");
    target.editTextDateTime = Utils.castView(view, R.id.editTextDateTime, "field 'editTextDateTime'", EditText.class);
    view2131296366 = view;
    // The debouncing listener ignores a click that follows another before it is handled, so a fast
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnDateTime();
      }
    });
    target.editTextSugarLevel = Utils.findRequiredViewAsType(source, R.id.editTextSugarLevel, "field 'editTextSugarLevel'", EditText.class);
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
    // The delete view only gets a listener, with no field on the activity, so unbind clears just
    // its listener and this reference.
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
    EditBloodSugarActivity target = this.target;
    // Throws on a second call, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextDateTime = null;
    target.editTextSugarLevel = null;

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
