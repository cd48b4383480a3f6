/*
 * Binds DoctorsActivity's list, empty-state and header views and its add-doctor click handler, on
 * top of the drawer bindings set up by DrawerActivity_ViewBinding. The constructor calls super
 * first so the drawer bindings exist, and unbind clears this class's fields and listener before
 * calling super.unbind.
 */
package com.belnofen.android.view.Doctors;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;
import com.belnofen.android.view.DrawerActivity_ViewBinding;

public class DoctorsActivity_ViewBinding extends DrawerActivity_ViewBinding {
  /**
   * Kept separately from the parent's reference; setting it to null in unbind marks this level as
   * cleared.
   */
  private DoctorsActivity target;

  private View view2131296479;

  @UiThread
  public DoctorsActivity_ViewBinding(DoctorsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorsActivity_ViewBinding(final DoctorsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerViewDoctors = Utils.findRequiredViewAsType(source, R.id.recyclerViewDoctors, "field 'recyclerViewDoctors'", RecyclerView.class);
    target.linearLayoutNoDoctor = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoDoctor, "field 'linearLayoutNoDoctor'", LinearLayout.class);
    target.headerDoctors = Utils.findRequiredViewAsType(source, R.id.headerDoctors, "field 'headerDoctors'", TextView.class);
    target.textViewAddDoctor = Utils.findRequiredViewAsType(source, R.id.textViewAddDoctor, "field 'textViewAddDoctor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearLayoutAddDoctor, "method 'onClickedOnAddADoctor'");
    // Kept so that unbind can remove the click listener.
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnAddADoctor();
      }
    });
  }

  @Override
  public void unbind() {
    DoctorsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewDoctors = null;
    target.linearLayoutNoDoctor = null;
    target.headerDoctors = null;
    target.textViewAddDoctor = null;

    view2131296479.setOnClickListener(null);
    view2131296479 = null;

    // The parent's bindings are cleared last, after this class's own.
    super.unbind();
  }
}
