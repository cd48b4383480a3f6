/*
 * Wires BloodSugarActivity to its layout with ButterKnife. It finds the tab layout, view pager and
 * view-entries text view and assigns them to the activity. Clicks on the view-entries text, the
 * back image and the add-entry layout are routed to their handlers. The three click views are
 * stored so unbind can remove their listeners.
 */
package com.belnofen.android.view.BloodSugar;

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

public class BloodSugarActivity_ViewBinding implements Unbinder {
  private BloodSugarActivity target;

  private View view2131296762;

  private View view2131296440;

  private View view2131296476;

  @UiThread
  public BloodSugarActivity_ViewBinding(BloodSugarActivity target) {
    // The decor view root covers the whole window, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BloodSugarActivity_ViewBinding(final BloodSugarActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The view-entries text is both a field and a click target, so one lookup serves both; a
    // missing id throws with this description.
    view = Utils.findRequiredView(source, R.id.textViewViewEntries, "field 'textViewViewEntries' and method 'onClickedOnViewAllBloodSugar'");
    target.textViewViewEntries = Utils.castView(view, R.id.textViewViewEntries, "field 'textViewViewEntries'", TextView.class);
    view2131296762 = view;
    // Debouncing drops a second click that arrives before the first is handled, so a double tap
    // does not open the entries screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnViewAllBloodSugar();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onClickedBack'");
    view2131296440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutAddBloodSugar, "method 'onClickedOnAddBloodSugar'");
    view2131296476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnAddBloodSugar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodSugarActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.textViewViewEntries = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the unbound activity.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
  }
}
