/*
 * Connects AddWeightActivity to its layout. It finds the two text fields and four clickable views
 * under a root view, writes the fields into the activity and routes each click to the matching
 * activity method. It keeps the clicked views so unbind can detach their listeners and drop every
 * reference, after which a second unbind throws.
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

public class AddWeightActivity_ViewBinding implements Unbinder {
  private AddWeightActivity target;

  private View viewEditTextDateTime;

  private View viewImageViewBack;

  private View viewImageViewTick;

  private View viewTextViewDone;

  @UiThread
  public AddWeightActivity_ViewBinding(AddWeightActivity target) {
    // With only the activity given, the search root is the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWeightActivity_ViewBinding(final AddWeightActivity target, View source) {
    this.target = target;

    View view;
    // The date field is both a bound field and a click target, so one lookup serves both.
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not an EditText.
    view = Utils.findRequiredView(source, R.id.editTextDateTime, "field 'editTextDateTime' and method 'onClickedOnDateTime'");
    target.editTextDateTime = Utils.castView(view, R.id.editTextDateTime, "field 'editTextDateTime'", EditText.class);
    viewEditTextDateTime = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap runs the handler once.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWeightActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here rather than acting on views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextDateTime = null;
    target.editTextWeight = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewEditTextDateTime.setOnClickListener(null);
    viewEditTextDateTime = null;
    viewImageViewBack.setOnClickListener(null);
    viewImageViewBack = null;
    viewImageViewTick.setOnClickListener(null);
    viewImageViewTick = null;
    viewTextViewDone.setOnClickListener(null);
    viewTextViewDone = null;
  }
}
