/*
 * Connects the temperature overview screen's views to TemperatureActivity. It finds the tab
 * layout, view pager and entries link and assigns them into the activity. It attaches click
 * listeners for the entries link, back and add views. The clicked views are kept so unbind can
 * remove their listeners. unbind nulls the activity's fields and works only once.
 */
package com.belnofen.android.view.Temperature;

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

public class TemperatureActivity_ViewBinding implements Unbinder {
  private TemperatureActivity target;

  private View viewEntriesView;

  private View backView;

  private View addTemperatureView;

  @UiThread
  public TemperatureActivity_ViewBinding(TemperatureActivity target) {
    // Uses the decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemperatureActivity_ViewBinding(final TemperatureActivity target, View source) {
    this.target = target;

    View view;
    // These two views are bound as fields only and get no click listener.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The entries link is both a field and a click target. A missing id fails with this
    // description before the activity uses the field.
    view = Utils.findRequiredView(source, R.id.textViewViewEntries, "field 'textViewViewEntries' and method 'onClickedOnViewAllTemperature'");
    target.textViewViewEntries = Utils.castView(view, R.id.textViewViewEntries, "field 'textViewViewEntries'", TextView.class);
    viewEntriesView = view;
    // The debouncing listener drops a repeated click that arrives before it re-enables, so one
    // quick double tap opens the list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnViewAllTemperature();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onClickedBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedBack();
      }
    });
    // The add view is only a click target; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.linearLayoutAddTemperature, "method 'onClickedOnAddTemperature'");
    addTemperatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnAddTemperature();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TemperatureActivity target = this.target;
    // Because target is nulled just below, calling unbind a second time fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.textViewViewEntries = null;

    // Removing listeners from the kept views drops their references back to the activity.
    viewEntriesView.setOnClickListener(null);
    viewEntriesView = null;
    backView.setOnClickListener(null);
    backView = null;
    addTemperatureView.setOnClickListener(null);
    addTemperatureView = null;
  }
}
