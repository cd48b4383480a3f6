/*
 * Binds the appointment list screen's views and its add row to the activity, on top of the
 * bindings made by the drawer base class. The parent constructor runs first. unbind clears this
 * class's fields and listener before calling the parent's unbind, so the base bindings are set up
 * first and torn down last.
 */
package com.belnofen.android.view.Appointments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;
import com.belnofen.android.view.DrawerActivity_ViewBinding;

public class MyAppointmentsActivity_ViewBinding extends DrawerActivity_ViewBinding {
  /**
   * Kept apart from the parent's reference. It is null after unbind, which is how a repeat call is
   * detected.
   */
  private MyAppointmentsActivity target;

  private View view2131296474;

  @UiThread
  public MyAppointmentsActivity_ViewBinding(MyAppointmentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAppointmentsActivity_ViewBinding(final MyAppointmentsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.headerAppointment = Utils.findRequiredViewAsType(source, R.id.headerAppointment, "field 'headerAppointment'", TextView.class);
    target.textViewAppointmentDone = Utils.findRequiredViewAsType(source, R.id.textViewAppointmentDone, "field 'textViewAppointmentDone'", TextView.class);
    target.recyclerViewAppointments = Utils.findRequiredViewAsType(source, R.id.recyclerViewAppointments, "field 'recyclerViewAppointments'", RecyclerView.class);
    target.linearLayoutNoAppointment = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoAppointment, "field 'linearLayoutNoAppointment'", LinearLayout.class);
    // The add row is bound only for its click. It is held in view2131296474 so unbind can remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.linearLayoutAddAppointment, "method 'onClickedOnAddAppointment'");
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnAddAppointment();
      }
    });
  }

  @Override
  public void unbind() {
    MyAppointmentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerAppointment = null;
    target.textViewAppointmentDone = null;
    target.recyclerViewAppointments = null;
    target.linearLayoutNoAppointment = null;

    view2131296474.setOnClickListener(null);
    view2131296474 = null;

    // Called last, so the drawer's bindings are released after this screen's.
    super.unbind();
  }
}
