/*
 * Connects WeightActivity to its layout. It finds the tab strip, the pager and the entries link
 * under a root view and writes them into the activity. It routes the clicks on the entries link,
 * back control and add-weight area to their handlers. unbind clears the fields and listeners and
 * throws if called again.
 */
package com.belnofen.android.view.Weight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;

public class WeightActivity_ViewBinding implements Unbinder {
  private WeightActivity target;

  private View viewTextViewViewEntries;

  private View viewImageViewBack;

  private View viewLinearLayoutAddWeight;

  @UiThread
  public WeightActivity_ViewBinding(WeightActivity target) {
    // With only the activity given, lookups start at the window's decor view, so the content view
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeightActivity_ViewBinding(final WeightActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The entries link is both a field and a click target, so one lookup supplies both. castView
    // throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.textViewViewEntries, "field 'textViewViewEntries' and method 'onClickedOnViewAllWeight'");
    target.textViewViewEntries = Utils.castView(view, R.id.textViewViewEntries, "field 'textViewViewEntries'", TextView.class);
    viewTextViewViewEntries = view;
    // The debouncing listener ignores repeat clicks until the current one has been handled, so one
    // tap opens the list screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnViewAllWeight();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onClickedBack'");
    viewImageViewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedBack();
      }
    });
    // The add control only needs a click handler, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.linearLayoutAddWeight, "method 'onClickedOnAddWeight'");
    viewLinearLayoutAddWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnAddWeight();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeightActivity target = this.target;
    // Nulling target before the clean-up turns a repeated unbind into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.textViewViewEntries = null;

    viewTextViewViewEntries.setOnClickListener(null);
    viewTextViewViewEntries = null;
    viewImageViewBack.setOnClickListener(null);
    viewImageViewBack = null;
    viewLinearLayoutAddWeight.setOnClickListener(null);
    viewLinearLayoutAddWeight = null;
  }
}
