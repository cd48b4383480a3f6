/*
 * Wires HomeActivity's labels, badge views and navigation tiles to the inflated layout, and
 * removes them again, on top of the DrawerActivity binding. The constructor first lets the parent
 * bind its views. It then assigns each required TextView or ImageView field and attaches a
 * debouncing click listener to each tappable view, which forwards to the matching activity method.
 * unbind clears this level's fields and listeners, then calls the parent's unbind last. It may run
 * only once.
 */
package com.belnofen.android.view.Home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;
import com.belnofen.android.view.DrawerActivity_ViewBinding;

public class HomeActivity_ViewBinding extends DrawerActivity_ViewBinding {
  /**
   * Separate from any reference the parent keeps; nulling it is what marks this level as unbound.
   */
  private HomeActivity target;

  private View view2131296596;

  private View view2131296309;

  private View view2131296307;

  private View view2131296310;

  private View view2131296306;

  private View view2131296308;

  private View view2131296302;

  private View view2131296487;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // The decor view is the lookup root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    // The parent binds first, so its views are ready before the home views. If the parent's lookup
    // fails, it throws before any home field is set.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. A completed
    // constructor therefore leaves every field below set.
    target.textViewYourNextMedicine = Utils.findRequiredViewAsType(source, R.id.textViewYourNextMedicine, "field 'textViewYourNextMedicine'", TextView.class);
    target.textViewYourNextMedicineTime = Utils.findRequiredViewAsType(source, R.id.textViewYourNextMedicineTime, "field 'textViewYourNextMedicineTime'", TextView.class);
    target.imageViewNotification = Utils.findRequiredViewAsType(source, R.id.imageViewNotification, "field 'imageViewNotification'", ImageView.class);
    target.textViewNotificationCount = Utils.findRequiredViewAsType(source, R.id.textViewNotificationCount, "field 'textViewNotificationCount'", TextView.class);
    target.textViewHomePillReminder = Utils.findRequiredViewAsType(source, R.id.textViewHomePillReminder, "field 'textViewHomePillReminder'", TextView.class);
    target.textViewHomeMyAppointment = Utils.findRequiredViewAsType(source, R.id.textViewHomeMyAppointment, "field 'textViewHomeMyAppointment'", TextView.class);
    target.textViewHomeRenataProducts = Utils.findRequiredViewAsType(source, R.id.textViewHomeRenataProducts, "field 'textViewHomeRenataProducts'", TextView.class);
    target.textViewHomeHealthStats = Utils.findRequiredViewAsType(source, R.id.textViewHomeHealthStats, "field 'textViewHomeHealthStats'", TextView.class);
    target.textViewHomeMyDiary = Utils.findRequiredViewAsType(source, R.id.textViewHomeMyDiary, "field 'textViewHomeMyDiary'", TextView.class);
    target.textViewHomeAskRenata = Utils.findRequiredViewAsType(source, R.id.textViewHomeAskRenata, "field 'textViewHomeAskRenata'", TextView.class);
    target.textViewHomeEmergencyContact = Utils.findRequiredViewAsType(source, R.id.textViewHomeEmergencyContact, "field 'textViewHomeEmergencyContact'", TextView.class);
    target.unreadThreadCountTextView = Utils.findRequiredViewAsType(source, R.id.unreadThreadCountTextView, "field 'unreadThreadCountTextView'", TextView.class);
    // These tappable views have no activity field. The private copies exist only so that unbind
    // can detach their listeners.
    view = Utils.findRequiredView(source, R.id.relativeLayoutNotifications, "method 'onClickedOnNotifications'");
    view2131296596 = view;
    // The debouncing listener filters rapid repeated taps, which keeps a fast double tap from
    // opening the notification screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnNotifications();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewPillReminder, "method 'onClickedOnPillReminder'");
    view2131296309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnPillReminder();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewMyAppointments, "method 'onClickedOnMyAppointments'");
    view2131296307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnMyAppointments();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewRenataProducts, "method 'onClickedOnRenataProducts'");
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnRenataProducts();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewHealthStats, "method 'onClickedOnHealthStats'");
    view2131296306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnHealthStats();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewMyDiary, "method 'onClickedOnMyDiary'");
    view2131296308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnMyDiary();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewAskRenata, "method 'onClickedOnAskRenata'");
    view2131296302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnAskRenata();
      }
    });
    // Forwards to onClickedOnEmergencyContacts. That method opens the dialer and messaging screens
    // for saved contacts, or opens the contacts screen when none exist.
    view = Utils.findRequiredView(source, R.id.linearLayoutCallMsgEmContacts, "method 'onClickedOnEmergencyContacts'");
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnEmergencyContacts();
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second call fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewYourNextMedicine = null;
    target.textViewYourNextMedicineTime = null;
    target.imageViewNotification = null;
    target.textViewNotificationCount = null;
    target.textViewHomePillReminder = null;
    target.textViewHomeMyAppointment = null;
    target.textViewHomeRenataProducts = null;
    target.textViewHomeHealthStats = null;
    target.textViewHomeMyDiary = null;
    target.textViewHomeAskRenata = null;
    target.textViewHomeEmergencyContact = null;
    target.unreadThreadCountTextView = null;

    // Detaching each listener drops the anonymous class that captures target, so these views stop
    // referencing the activity.
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;

    // The parent's unbind runs last, so its bindings are released after this level's own.
    super.unbind();
  }
}
