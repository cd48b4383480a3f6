/*
 * Connects the entry list screen's views to ViewAllTemperatureActivity. It assigns the
 * RecyclerView into the activity and sends back clicks to onBackClicked through a debouncing
 * listener. unbind clears both and throws if called a second time.
 */
package com.belnofen.android.view.Temperature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;

public class ViewAllTemperatureActivity_ViewBinding implements Unbinder {
  private ViewAllTemperatureActivity target;

  private View backView;

  @UiThread
  public ViewAllTemperatureActivity_ViewBinding(ViewAllTemperatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewAllTemperatureActivity_ViewBinding(final ViewAllTemperatureActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with this description if the id is missing or the view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onBackClicked'");
    backView = view;
    // The debouncing listener ignores a repeated click that arrives before it re-enables, so one
    // double tap triggers only a single back press.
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
    ViewAllTemperatureActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
