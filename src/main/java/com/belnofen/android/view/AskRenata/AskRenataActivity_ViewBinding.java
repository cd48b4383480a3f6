/*
 * Looks up the activity's header, pager and tab views by id and stores them in its fields, on top
 * of the drawer bindings from the parent class; unbind clears them again. Each lookup is required,
 * so a layout that lacks one of these ids fails at bind time.
 */
package com.belnofen.android.view.AskRenata;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belnofen.android.R;
import com.belnofen.android.view.DrawerActivity_ViewBinding;

public class AskRenataActivity_ViewBinding extends DrawerActivity_ViewBinding {
  private AskRenataActivity target;

  @UiThread
  public AskRenataActivity_ViewBinding(AskRenataActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskRenataActivity_ViewBinding(AskRenataActivity target, View source) {
    super(target, source);

    this.target = target;

    target.headerAskRenata = Utils.findRequiredViewAsType(source, R.id.headerAskRenata, "field 'headerAskRenata'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    AskRenataActivity target = this.target;
    // A second unbind is rejected instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerAskRenata = null;
    target.viewPager = null;
    target.tabLayout = null;

    // The parent bindings are cleared only after this class's own fields.
    super.unbind();
  }
}
