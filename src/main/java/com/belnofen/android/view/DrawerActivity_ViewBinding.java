/*
 * Wires DrawerActivity to its views for ButterKnife. The constructor looks up the drawer layout
 * and list in the source view, which defaults to the window's decor view, and attaches a click
 * listener to the hamburger that calls onHam. unbind reverses all of this and throws if it is
 * called a second time.
 */
package com.belnofen.android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;

public class DrawerActivity_ViewBinding implements Unbinder {
  private DrawerActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View view2131296446;

  @UiThread
  public DrawerActivity_ViewBinding(DrawerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawerActivity_ViewBinding(final DrawerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // missing these views fails at bind time.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.left_drawer, "field 'listView'", ListView.class);
    view2131296446 = Utils.findRequiredView(source, R.id.imageViewHamburger, "method 'onHam'");
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not open the drawer twice.
    view2131296446.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHam();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second call hits the guard above.
    this.target = null;

    target.drawerLayout = null;
    target.listView = null;

    view2131296446.setOnClickListener(null);
    view2131296446 = null;
  }
}
