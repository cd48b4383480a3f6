/*
 * Connects ViewAllWeightActivity to its layout. It finds the RecyclerView and the back control
 * under a root view, writes the list into the activity and sends back clicks to onBackClicked.
 * unbind clears both and throws if called a second time.
 */
package com.belnofen.android.view.Weight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;

public class ViewAllWeightActivity_ViewBinding implements Unbinder {
  private ViewAllWeightActivity target;

  private View viewImageViewBack;

  @UiThread
  public ViewAllWeightActivity_ViewBinding(ViewAllWeightActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewAllWeightActivity_ViewBinding(final ViewAllWeightActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView throws when the layout has no imageViewBack.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onBackClicked'");
    viewImageViewBack = view;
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
    ViewAllWeightActivity target = this.target;
    // target is nulled first, so a repeated unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    viewImageViewBack.setOnClickListener(null);
    viewImageViewBack = null;
  }
}
