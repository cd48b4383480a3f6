/*
 * Connects an AddDoctorActivity to its layout: the constructor finds each required view under
 * source, assigns the four text fields and two avatar images to the target, and attaches debounced
 * click listeners that call the matching handler. Three views serve as both a field and a click
 * target, so each is looked up once, cast and stored. Every view that receives a listener is kept
 * in a field so unbind can detach it. unbind clears the target's fields and all six listeners and
 * may run only once.
 */
package com.belnofen.android.view.Doctors;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddDoctorActivity_ViewBinding implements Unbinder {
  private AddDoctorActivity target;

  private View view2131296386;

  private View view2131296449;

  private View view2131296445;

  private View view2131296440;

  private View view2131296460;

  private View view2131296685;

  @UiThread
  public AddDoctorActivity_ViewBinding(AddDoctorActivity target) {
    // Uses the window's decor view, so the content view must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDoctorActivity_ViewBinding(final AddDoctorActivity target, View source) {
    this.target = target;

    View view;
    // Name, phone and email are fields only, with no listeners, so no view references are kept for
    // them.
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", EditText.class);
    // Clicks on this field reach onClickedOnSpecialty because the activity turns off focus in
    // touch mode for it in setupUI.
    view = Utils.findRequiredView(source, R.id.editTextSpecialty, "field 'editTextSpecialty' and method 'onClickedOnSpecialty'");
    target.editTextSpecialty = Utils.castView(view, R.id.editTextSpecialty, "field 'editTextSpecialty'", EditText.class);
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnSpecialty();
      }
    });
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", EditText.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imageViewMale, "field 'imageViewMale' and method 'onClickedOnMaleAvatar'");
    // castView checks that the found view is a CircleImageView and fails with the given
    // description otherwise.
    target.imageViewMale = Utils.castView(view, R.id.imageViewMale, "field 'imageViewMale'", CircleImageView.class);
    view2131296449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnMaleAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewFemale, "field 'imageViewFemale' and method 'onClickedOnFemaleAvatar'");
    target.imageViewFemale = Utils.castView(view, R.id.imageViewFemale, "field 'imageViewFemale'", CircleImageView.class);
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnFemaleAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onClickedBack'");
    view2131296440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedBack();
      }
    });
    // Tick and done are bound to different handlers, but both end in the activity's single
    // addDoctor routine.
    view = Utils.findRequiredView(source, R.id.imageViewTick, "method 'onClickedOnAddDoctor'");
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnAddDoctor();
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
    AddDoctorActivity target = this.target;
    // Calling unbind twice throws here instead of dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's bound fields are cleared first, so it no longer refers to these views after
    // unbinding.
    target.editTextName = null;
    target.editTextSpecialty = null;
    target.editTextPhone = null;
    target.editTextEmail = null;
    target.imageViewMale = null;
    target.imageViewFemale = null;

    // Each listener is removed before its view reference is dropped, detaching the anonymous
    // listener that holds the target.
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
  }
}
