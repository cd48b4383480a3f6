/*
 * Looks up the fragment's two views by id and assigns them to its fields; unbind clears them once
 * and throws if called again.
 */
package com.belnofen.android.view.AskRenata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnofen.android.R;

/**
 * Binds the thread list and its refresh layout. The refresh listener is set by the fragment
 * itself.
 */
public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  @UiThread
  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when the id is missing or the view has another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayoutMessageHistory = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayoutMessageHistory, "field 'swipeRefreshLayoutMessageHistory'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayoutMessageHistory = null;
  }
}
