/*
 * Binds the dose screen's header text view into the activity's field and attaches debouncing click
 * listeners for Back, Take, Skip and Snooze. It keeps each clicked view so that unbind can detach
 * its listener. unbind clears the activity's field and all four listeners, and it rejects a second
 * call.
 */
package com.belnofen.android.view.MyMedicine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;

public class MedicineIntakeActivity_ViewBinding implements Unbinder {
  private MedicineIntakeActivity target;

  private View view7f080140;

  private View view7f080213;

  private View view7f080202;

  private View view7f080203;

  @UiThread
  public MedicineIntakeActivity_ViewBinding(MedicineIntakeActivity target) {
    // The window decor view serves as the root in which every id below is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicineIntakeActivity_ViewBinding(final MedicineIntakeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType requires the id and also casts the view to TextView, failing with the
    // quoted field name if either check fails.
    target.headerMedicineName = Utils.findRequiredViewAsType(source, R.id.headerMedicineName, "field 'headerMedicineName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onClickedBack'");
    view7f080140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutTake, "method 'onClickedTake'");
    view7f080213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedTake();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutSkip, "method 'onClickedSkip'");
    view7f080202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedSkip();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutSnooze, "method 'onClickedSnooze'");
    view7f080203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedSnooze();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable so its field can be cleared after this.target is
    // nulled.
    MedicineIntakeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds the view, and any later use of headerMedicineName
    // sees null.
    target.headerMedicineName = null;

    // Each listener is removed before its field is nulled, because the field is the only handle
    // this class keeps to that view.
    view7f080140.setOnClickListener(null);
    view7f080140 = null;
    view7f080213.setOnClickListener(null);
    view7f080213 = null;
    view7f080202.setOnClickListener(null);
    view7f080202 = null;
    view7f080203.setOnClickListener(null);
    view7f080203 = null;
  }
}
