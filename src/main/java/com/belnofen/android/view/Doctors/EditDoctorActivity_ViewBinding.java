/*
 * Connects EditDoctorActivity's annotated fields and click methods to the views of its layout, and
 * disconnects them again. The constructor looks up each view by id and stores it in the activity's
 * field where one exists. It also attaches a debouncing click listener that calls the matching
 * handler. unbind is meant to run once; afterwards the activity's view fields are null and none of
 * the views holds a listener pointing back at it.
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

public class EditDoctorActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private EditDoctorActivity target;

  /**
   * Clicked views are kept here as well as in the activity, so unbind can remove their listeners.
   * The back, tick, done and delete views are kept only here because the activity has no field for
   * them.
   */
  private View editTextSpecialtyView;
  private View imageViewMaleView;
  private View imageViewFemaleView;
  private View imageViewBackView;
  private View imageViewTickView;
  private View textViewDoneView;
  private View imageViewDeleteView;

  @UiThread
  public EditDoctorActivity_ViewBinding(EditDoctorActivity target) {
    // Uses the window's root view as the search root, so the activity's content must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDoctorActivity_ViewBinding(final EditDoctorActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and names the field or
    // method in the message using the text passed here.
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.editTextSpecialty, "field 'editTextSpecialty' and method 'onClickedOnSpecialty'");
    target.editTextSpecialty = Utils.castView(view, R.id.editTextSpecialty, "field 'editTextSpecialty'", EditText.class);
    editTextSpecialtyView = view;
    // The debouncing listener drops a second tap that lands before the first has been processed.
    // This helps keep a quick double tap from running a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnSpecialty();
      }
    });
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", EditText.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imageViewMale, "field 'imageViewMale' and method 'onClickedOnMaleAvatar'");
    target.imageViewMale = Utils.castView(view, R.id.imageViewMale, "field 'imageViewMale'", CircleImageView.class);
    imageViewMaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnMaleAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewFemale, "field 'imageViewFemale' and method 'onClickedOnFemaleAvatar'");
    target.imageViewFemale = Utils.castView(view, R.id.imageViewFemale, "field 'imageViewFemale'", CircleImageView.class);
    imageViewFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnFemaleAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onClickedBack'");
    imageViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewTick, "method 'onClickedOnSaveDoctor'");
    imageViewTickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnSaveDoctor();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewDone, "method 'onClickedOnDone'");
    textViewDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnDone();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewDelete, "method 'onClickedOnDelete'");
    imageViewDeleteView = view;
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
    // The target is read into a local and the field is cleared first, so a second unbind call
    // throws instead of repeating the work.
    EditDoctorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextName = null;
    target.editTextSpecialty = null;
    target.editTextPhone = null;
    target.editTextEmail = null;
    target.imageViewMale = null;
    target.imageViewFemale = null;

    // Removing listeners matters because each anonymous listener holds the final target reference,
    // which would otherwise stay reachable from the views.
    editTextSpecialtyView.setOnClickListener(null);
    editTextSpecialtyView = null;
    imageViewMaleView.setOnClickListener(null);
    imageViewMaleView = null;
    imageViewFemaleView.setOnClickListener(null);
    imageViewFemaleView = null;
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    imageViewTickView.setOnClickListener(null);
    imageViewTickView = null;
    textViewDoneView.setOnClickListener(null);
    textViewDoneView = null;
    imageViewDeleteView.setOnClickListener(null);
    imageViewDeleteView = null;
  }
}
