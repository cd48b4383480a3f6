/*
 * Binds PrescriptionFragment's recycler view and no-data text from the inflated fragment view, and
 * clears both on unbind.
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

public class PrescriptionFragment_ViewBinding implements Unbinder {
  private PrescriptionFragment target;

  @UiThread
  public PrescriptionFragment_ViewBinding(PrescriptionFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textViewNoData = Utils.findRequiredViewAsType(source, R.id.textViewNoData, "field 'textViewNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrescriptionFragment target = this.target;
    // A second unbind call throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textViewNoData = null;
  }
}
