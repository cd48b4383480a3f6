/*
 * Connects AddBloodSugarActivity to its layout with ButterKnife. It looks up the two text fields
 * and four clickable views under a root view, stores the fields on the activity, and routes each
 * click to the matching activity method. The click views are kept in fields so unbind can detach
 * their listeners and drop the references afterwards.
 */
package com.belnofen.android.view.BloodSugar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;

public class AddBloodSugarActivity_ViewBinding implements Unbinder {
  private AddBloodSugarActivity target;

  private View view2131296366;

  private View view2131296440;

  private View view2131296460;

  private View view2131296685;

  @UiThread
  public AddBloodSugarActivity_ViewBinding(AddBloodSugarActivity target) {
    // Uses the window's decor view as root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBloodSugarActivity_ViewBinding(final AddBloodSugarActivity target, View source) {
    this.target = target;

    View view;
    // The date-time field is both a bound field and a click target, so it is found once, cast to
    // EditText and given a listener; the description string goes into the error thrown if the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.editTextDateTime, "field 'editTextDateTime' and method 'onClickedOnDateTime'");
    target.editTextDateTime = Utils.castView(view, R.id.editTextDateTime, "field 'editTextDateTime'", EditText.class);
    view2131296366 = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so a fast double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnDateTime();
      }
    });
    target.editTextSugarLevel = Utils.findRequiredViewAsType(source, R.id.editTextSugarLevel, "field 'editTextSugarLevel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onClickedBack'");
    view2131296440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewTick, "method 'onClickedOnTick'");
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnTick();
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
    AddBloodSugarActivity target = this.target;
    // A second unbind throws, because the first call sets target to null before releasing the
    // activity's fields and listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextDateTime = null;
    target.editTextSugarLevel = null;

    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
  }
}
