/*
 * Connects ViewAllBloodPressureActivity's RecyclerView field to its layout and sends clicks on the
 * back image to onBackClicked. unbind clears both once and throws if it is called again.
 */
package com.belnofen.android.view.BloodPressure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;

public class ViewAllBloodPressureActivity_ViewBinding implements Unbinder {
  private ViewAllBloodPressureActivity target;

  /**
   * Kept only so unbind can remove the back image's listener.
   */
  private View view2131296440;

  @UiThread
  public ViewAllBloodPressureActivity_ViewBinding(ViewAllBloodPressureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewAllBloodPressureActivity_ViewBinding(final ViewAllBloodPressureActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The back image has no field in the activity; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onBackClicked'");
    view2131296440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAllBloodPressureActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of acting on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view2131296440.setOnClickListener(null);
    view2131296440 = null;
  }
}
