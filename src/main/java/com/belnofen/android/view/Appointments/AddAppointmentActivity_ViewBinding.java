/*
 * Wires AddAppointmentActivity's form to its layout with ButterKnife. The constructor looks up
 * each required view, stores it in the activity's field, and attaches a listener that forwards a
 * click, or the reminder switch's checked change, to the activity's handler method. Each view that
 * gets a listener is also kept in a field of this binder, so unbind can detach exactly those
 * listeners and drop every reference again. Lookups must happen after the activity's content view
 * is in place, and unbind reverses both kinds of step.
 */
package com.belnofen.android.view.Appointments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;

/**
 * Binds the views and handlers of AddAppointmentActivity and clears them in unbind. One instance
 * serves one target and can be unbound only once.
 */
public class AddAppointmentActivity_ViewBinding implements Unbinder {
  private AddAppointmentActivity target;

  /**
   * Each view2131296… field keeps one view that got a listener here, only so that unbind can take
   * that listener off again.
   */
  private View view2131296369;

  private View view2131296366;

  private View view2131296648;

  private View view2131296728;

  private View view2131296440;

  private View view2131296460;

  private View view2131296685;

  /**
   * Searches the whole window hierarchy through the decor view, so the activity's content view has
   * to be set before this runs.
   */
  @UiThread
  public AddAppointmentActivity_ViewBinding(AddAppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any view whose hierarchy holds these ids; a missing id fails at once with
   * the quoted description.
   */
  @UiThread
  public AddAppointmentActivity_ViewBinding(final AddAppointmentActivity target, View source) {
    this.target = target;

    View view;
    // Views without a listener are found and cast in one call; the others are found first, so the
    // raw View can be kept for unbind.
    target.editTextTitle = Utils.findRequiredViewAsType(source, R.id.editTextTitle, "field 'editTextTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.editTextDoctor, "field 'editTextDoctor' and method 'onClickedOnSelectDoctor'");
    target.editTextDoctor = Utils.castView(view, R.id.editTextDoctor, "field 'editTextDoctor'", EditText.class);
    view2131296369 = view;
    // ButterKnife's debouncing listener ignores further clicks until the main looper runs its
    // re-enable step, so a quick double tap calls onClickedOnSelectDoctor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnSelectDoctor();
      }
    });
    view = Utils.findRequiredView(source, R.id.editTextDateTime, "field 'editTextDateTime' and method 'onClickedOnDateTime'");
    target.editTextDateTime = Utils.castView(view, R.id.editTextDateTime, "field 'editTextDateTime'", EditText.class);
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnDateTime();
      }
    });
    target.editTextLocation = Utils.findRequiredViewAsType(source, R.id.editTextLocation, "field 'editTextLocation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.switchRemindMe, "field 'switchRemindMe' and method 'onChangedSwitchRemindMe'");
    target.switchRemindMe = Utils.castView(view, R.id.switchRemindMe, "field 'switchRemindMe'", Switch.class);
    // The switch gets a checked-change listener, not a click listener, so the handler also runs
    // when the state is changed by code through setChecked.
    view2131296648 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // p1 is the switch's new checked state, handed on as is.
        target.onChangedSwitchRemindMe(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewRemindBeforeTime, "field 'textViewRemindBeforeTime' and method 'onClickedOnRemindMe'");
    target.textViewRemindBeforeTime = Utils.castView(view, R.id.textViewRemindBeforeTime, "field 'textViewRemindBeforeTime'", TextView.class);
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnRemindMe();
      }
    });
    // This layout only gets a field and no listener, so no binder field keeps it.
    target.linearLayoutRemindBeforeTime = Utils.findRequiredViewAsType(source, R.id.linearLayoutRemindBeforeTime, "field 'linearLayoutRemindBeforeTime'", LinearLayout.class);
    // Back, tick and done only get click handlers. No field on the target is assigned for them.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onClickedBack'");
    view2131296440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewTick, "method 'onClickedOnAddAppointment'");
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnAddAppointment();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewDone, "method 'onClickedOnDone'");
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the steps below still reach the activity
    // while any later call trips the check.
    AddAppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields go back to null, so it no longer holds these views after unbinding.
    target.editTextTitle = null;
    target.editTextDoctor = null;
    target.editTextDateTime = null;
    target.editTextLocation = null;
    target.switchRemindMe = null;
    target.textViewRemindBeforeTime = null;
    target.linearLayoutRemindBeforeTime = null;

    // Each listener captured the target, so removing it also cuts the link from the view back to
    // the activity.
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    ((CompoundButton) view2131296648).setOnCheckedChangeListener(null);
    view2131296648 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
  }
}
