/*
 * Wires the back image of ViewPrescriptionActivity to onBackClicked through a debouncing click
 * listener, and removes that listener on unbind.
 */
package com.belnofen.android.view.Doctors;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;

public class ViewPrescriptionActivity_ViewBinding implements Unbinder {
  private ViewPrescriptionActivity target;

  private View imageViewBackView;

  @UiThread
  public ViewPrescriptionActivity_ViewBinding(ViewPrescriptionActivity target) {
    // The activity's window root view is the search root, so the layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewPrescriptionActivity_ViewBinding(final ViewPrescriptionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onBackClicked'");
    imageViewBackView = view;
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
    ViewPrescriptionActivity target = this.target;
    // Clearing target before detaching the listener makes a repeated unbind throw instead of
    // touching the already-released view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
  }
}
