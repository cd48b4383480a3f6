/*
 * Connects EditWeightActivity to its layout. It finds the two text fields and five clickable views
 * under a root view, writes the fields into the activity and routes each click to the matching
 * handler, including delete. It keeps each clicked view so unbind can remove its listener, and
 * after the first unbind any further unbind throws.
 */
package com.belnofen.android.view.Weight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;

public class EditWeightActivity_ViewBinding implements Unbinder {
  private EditWeightActivity target;

  private View viewEditTextDateTime;

  private View viewImageViewBack;

  private View viewImageViewTick;

  private View viewTextViewDone;

  private View viewImageViewDelete;

  @UiThread
  public EditWeightActivity_ViewBinding(EditWeightActivity target) {
    // With only the activity given, lookups start at the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditWeightActivity_ViewBinding(final EditWeightActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler for the date view. findRequiredView
    // throws if the id is missing, and castView throws if the view is not an EditText.
    view = Utils.findRequiredView(source, R.id.editTextDateTime, "field 'editTextDateTime' and method 'onClickedOnDateTime'");
    target.editTextDateTime = Utils.castView(view, R.id.editTextDateTime, "field 'editTextDateTime'", EditText.class);
    viewEditTextDateTime = view;
    // The debouncing listener ignores repeat clicks until the current one has been handled, so a
    // double tap on save or delete fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnDateTime();
      }
    });
    target.editTextWeight = Utils.findRequiredViewAsType(source, R.id.editTextWeight, "field 'editTextWeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onClickedBack'");
    viewImageViewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewTick, "method 'onClickedOnTick'");
    viewImageViewTick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnTick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewDone, "method 'onClickedOnDone'");
    viewTextViewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnDone();
      }
    });
    // The delete control exists only on this screen, so its lookup throws if the edit layout lacks
    // imageViewDelete.
    view = Utils.findRequiredView(source, R.id.imageViewDelete, "method 'onClickedOnDelete'");
    viewImageViewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditWeightActivity target = this.target;
    // Nulling target before the clean-up means a second call fails at this check instead of
    // running on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextDateTime = null;
    target.editTextWeight = null;

    viewEditTextDateTime.setOnClickListener(null);
    viewEditTextDateTime = null;
    viewImageViewBack.setOnClickListener(null);
    viewImageViewBack = null;
    viewImageViewTick.setOnClickListener(null);
    viewImageViewTick = null;
    viewTextViewDone.setOnClickListener(null);
    viewTextViewDone = null;
    // Each listener is cleared before its reference is dropped, so no view keeps calling into the
    // activity.
    viewImageViewDelete.setOnClickListener(null);
    viewImageViewDelete = null;
  }
}
