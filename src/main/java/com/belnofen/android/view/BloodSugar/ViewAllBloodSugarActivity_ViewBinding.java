/*
 * Binds ViewAllBloodSugarActivity to its layout with ButterKnife, assigning the recycler view to
 * the activity and sending clicks on the back image to onBackClicked; unbind reverses both.
 */
package com.belnofen.android.view.BloodSugar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;

public class ViewAllBloodSugarActivity_ViewBinding implements Unbinder {
  private ViewAllBloodSugarActivity target;

  private View view2131296440;

  @UiThread
  public ViewAllBloodSugarActivity_ViewBinding(ViewAllBloodSugarActivity target) {
    // Uses the window's decor view as the root for the lookups, so ids anywhere in the activity's
    // layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewAllBloodSugarActivity_ViewBinding(final ViewAllBloodSugarActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onBackClicked'");
    view2131296440 = view;
    // Clicks go through a debouncing listener, so a quick second tap does not call onBackClicked
    // again.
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
    ViewAllBloodSugarActivity target = this.target;
    // Unbinding a second time throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view2131296440.setOnClickListener(null);
    view2131296440 = null;
  }
}
