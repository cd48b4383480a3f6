/*
 * Connects BloodPressureActivity's tab layout, pager and entries link to the views in its layout.
 * Clicks on the link, the back image and the add row go to the activity's handler methods. A
 * required view that is missing makes the constructor fail. unbind clears the fields and listeners
 * once and throws on a second call.
 */
package com.belnofen.android.view.BloodPressure;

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

public class BloodPressureActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this is how a repeated unbind is detected.
   */
  private BloodPressureActivity target;

  /**
   * Kept only so unbind can remove its listener. The same view is also stored in the activity's
   * textViewViewEntries field.
   */
  private View view2131296762;

  private View view2131296440;

  private View view2131296475;

  @UiThread
  public BloodPressureActivity_ViewBinding(BloodPressureActivity target) {
    // Searches the window decor view, so the activity's content view has to be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BloodPressureActivity_ViewBinding(final BloodPressureActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // One lookup serves both the field and the click handler: the view is cast to TextView for the
    // field and also gets a listener.
    view = Utils.findRequiredView(source, R.id.textViewViewEntries, "field 'textViewViewEntries' and method 'onClickedOnViewAllBloodPressure'");
    target.textViewViewEntries = Utils.castView(view, R.id.textViewViewEntries, "field 'textViewViewEntries'", TextView.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnViewAllBloodPressure();
      }
    });
    // The back image and the add row have no fields in the activity; they are looked up only to
    // attach listeners.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onClickedBack'");
    view2131296440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutAddBloodPressure, "method 'onClickedOnAddBloodPressure'");
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnAddBloodPressure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodPressureActivity target = this.target;
    // Reading and clearing target first makes a second unbind call throw instead of touching
    // fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.textViewViewEntries = null;

    // Detaching the listeners releases their references to the activity.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
  }
}
