/*
 * Binds the doctor picker's list and empty-state panel to the activity's fields. Taps on the back
 * arrow and the add row are routed to the activity's handlers. Both tapped views are kept so
 * unbind can detach their listeners. unbind throws if called a second time and leaves the
 * activity's two view fields null.
 */
package com.belnofen.android.view.Appointments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;

public class SelectDoctorActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this.
   */
  private SelectDoctorActivity target;

  private View view2131296440;

  private View view2131296479;

  @UiThread
  public SelectDoctorActivity_ViewBinding(SelectDoctorActivity target) {
    // Searches the window's decor view, so this must run after the activity has set its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDoctorActivity_ViewBinding(final SelectDoctorActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewDoctors = Utils.findRequiredViewAsType(source, R.id.recyclerViewDoctors, "field 'recyclerViewDoctors'", RecyclerView.class);
    target.linearLayoutNoDoctor = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoDoctor, "field 'linearLayoutNoDoctor'", LinearLayout.class);
    // Bound only for its click; the activity keeps no field for the back arrow.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onBackClicked'");
    view2131296440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutAddDoctor, "method 'onClickedOnAddADoctor'");
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnAddADoctor();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDoctorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewDoctors = null;
    target.linearLayoutNoDoctor = null;

    // Each listener captures the activity, so it is cleared here; otherwise the views would keep
    // the activity referenced.
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
  }
}
