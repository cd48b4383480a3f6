/*
 * Connects NotificationActivity's annotated fields and its back click to real views, and undoes
 * that. The constructor finds each view by id under a root view, assigns the list and message
 * fields, and attaches a debounced listener that calls onBackClicked. unbind clears the fields and
 * the listener and may run only once per binding.
 */
package com.belnofen.android.view.Notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View viewImageViewBack;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout lies
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws, with the quoted text naming the field in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textViewNoNotifications = Utils.findRequiredViewAsType(source, R.id.textViewNoNotifications, "field 'textViewNoNotifications'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onBackClicked'");
    viewImageViewBack = view;
    // The debouncing listener drops further clicks until the main looper runs again, so a double
    // tap calls onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textViewNoNotifications = null;

    // Detaching the listener stops the view from holding the activity through the anonymous class.
    viewImageViewBack.setOnClickListener(null);
    viewImageViewBack = null;
  }
}
