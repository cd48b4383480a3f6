/*
 * Binds the medicine list screen's views into the activity's fields and connects its add button to
 * onClickedOnAddMedicine, after the DrawerActivity_ViewBinding constructor has bound its own part.
 * unbind clears this class's fields and listener first and then calls super.unbind, so the two
 * halves are torn down in the reverse of their setup order.
 */
package com.belnofen.android.view.MyMedicine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;
import com.belnofen.android.view.DrawerActivity_ViewBinding;

public class MyMedicinesActivity_ViewBinding extends DrawerActivity_ViewBinding {
  private MyMedicinesActivity target;

  private View view7f080181;

  @UiThread
  public MyMedicinesActivity_ViewBinding(MyMedicinesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMedicinesActivity_ViewBinding(final MyMedicinesActivity target, View source) {
    // Java requires the super call first; it binds the drawer part against the same source view.
    super(target, source);

    // This field is typed as MyMedicinesActivity so that this screen's own fields can be reached.
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the id is missing or the view is not of the
    // given class.
    target.headerMyMedicines = Utils.findRequiredViewAsType(source, R.id.headerMyMedicines, "field 'headerMyMedicines'", TextView.class);
    target.textViewAddMedicine = Utils.findRequiredViewAsType(source, R.id.textViewAddMedicine, "field 'textViewAddMedicine'", TextView.class);
    target.recyclerViewMedicines = Utils.findRequiredViewAsType(source, R.id.recyclerViewMedicines, "field 'recyclerViewMedicines'", RecyclerView.class);
    target.linearLayoutNoMedicines = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoMedicines, "field 'linearLayoutNoMedicines'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linearLayoutAddMedicine, "method 'onClickedOnAddMedicine'");
    view7f080181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnAddMedicine();
      }
    });
  }

  @Override
  public void unbind() {
    MyMedicinesActivity target = this.target;
    // A second unbind throws here, before super.unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerMyMedicines = null;
    target.textViewAddMedicine = null;
    target.recyclerViewMedicines = null;
    target.linearLayoutNoMedicines = null;

    view7f080181.setOnClickListener(null);
    view7f080181 = null;

    // Called last, so the drawer bindings are cleared after this screen's own bindings.
    super.unbind();
  }
}
