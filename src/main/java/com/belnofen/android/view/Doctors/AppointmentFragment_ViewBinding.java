/*
 * Assigns the fragment's recycler and empty-state label from the given source view and clears them
 * on unbind. It has no single-argument constructor, so the caller must supply the inflated view,
 * and it attaches no listeners.
 */
package com.belnofen.android.view.Doctors;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnofen.android.R;

public class AppointmentFragment_ViewBinding implements Unbinder {
  private AppointmentFragment target;

  @UiThread
  public AppointmentFragment_ViewBinding(AppointmentFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textViewNoData = Utils.findRequiredViewAsType(source, R.id.textViewNoData, "field 'textViewNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentFragment target = this.target;
    // A second unbind throws here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textViewNoData = null;
  }
}
