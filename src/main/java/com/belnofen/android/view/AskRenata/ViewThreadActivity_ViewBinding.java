/*
 * Binds ViewThreadActivity's title, refresh layout, list and reply field by id, and routes clicks
 * on the back, delete and send images to onBackClicked, onDeleteClicked and onClickReply. The
 * three clicked views are held in fields, so unbind can remove their listeners after nulling the
 * activity's fields. Unbind may be called only once.
 */
package com.belnofen.android.view.AskRenata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;

public class ViewThreadActivity_ViewBinding implements Unbinder {
  private ViewThreadActivity target;

  private View view2131296459;

  private View view2131296443;

  private View view2131296440;

  @UiThread
  public ViewThreadActivity_ViewBinding(ViewThreadActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewThreadActivity_ViewBinding(final ViewThreadActivity target, View source) {
    this.target = target;

    View view;
    target.textViewThreadTitle = Utils.findRequiredViewAsType(source, R.id.textViewThreadTitle, "field 'textViewThreadTitle'", TextView.class);
    target.swipeRefreshLayoutThreadMessages = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayoutThreadMessages, "field 'swipeRefreshLayoutThreadMessages'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.editTextReply = Utils.findRequiredViewAsType(source, R.id.editTextReply, "field 'editTextReply'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onBackClicked'");
    view2131296440 = view;
    // Each click handler is debouncing, so a second tap right after the first does not repeat the
    // action; for example, two quick taps on send start one reply request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewDeleteThread, "method 'onDeleteClicked'");
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewSend, "method 'onClickReply'");
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReply();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewThreadActivity target = this.target;
    // A repeated unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewThreadTitle = null;
    target.swipeRefreshLayoutThreadMessages = null;
    target.recyclerView = null;
    target.editTextReply = null;

    // Clearing the listeners stops the views from calling back into the activity after its fields
    // are nulled.
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
  }
}
