/*
 * Binds the two layouts that GraphViewFragment toggles between for data and no data, looking them
 * up in the fragment's inflated view. unbind sets both back to null and throws if it is called
 * twice.
 */
package com.belnofen.android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnofen.android.R;

public class GraphViewFragment_ViewBinding implements Unbinder {
  private GraphViewFragment target;

  @UiThread
  public GraphViewFragment_ViewBinding(GraphViewFragment target, View source) {
    this.target = target;

    // Throws at bind time if fragment_graph_view lacks either id or the view there is not a
    // LinearLayout.
    target.linearLayoutNoData = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoData, "field 'linearLayoutNoData'", LinearLayout.class);
    target.linearLayoutData = Utils.findRequiredViewAsType(source, R.id.linearLayoutData, "field 'linearLayoutData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GraphViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind reaches the guard instead of
    // nulling the fields again.
    this.target = null;

    target.linearLayoutNoData = null;
    target.linearLayoutData = null;
  }
}
