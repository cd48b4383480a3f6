/*
 * Connects ProfileActivity's layout views to its annotated fields and click methods, and undoes
 * this in unbind. Every lookup is required, so a missing view or one of the wrong type fails at
 * once, and the description string names the field or method involved. Each of the five clickable
 * views is kept in its own view field, so unbind can remove its listener. Bindings from
 * DrawerActivity are handled by the superclass, before this class's own in the constructor and
 * after them in unbind.
 */
package com.belnofen.android.view.Profile;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;
import com.belnofen.android.view.DrawerActivity_ViewBinding;

public class ProfileActivity_ViewBinding extends DrawerActivity_ViewBinding {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private ProfileActivity target;

  /**
   * Holds the clickable views only so that unbind can remove their listeners.
   */
  private View view2131296677;

  private View view2131296685;

  private View view2131296365;

  private View view2131296362;

  private View view2131296460;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the window's decor view as the root for lookups, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    // Binds DrawerActivity's own views first.
    super(target, source);

    this.target = target;

    View view;
    target.headerMyProfile = Utils.findRequiredViewAsType(source, R.id.headerMyProfile, "field 'headerMyProfile'", TextView.class);
    // Found as a plain View, then cast, because the same view needs both the field and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.textViewChangeImage, "field 'textViewChangeImage' and method 'onClickedOnChangeImage'");
    target.textViewChangeImage = Utils.castView(view, R.id.textViewChangeImage, "field 'textViewChangeImage'", TextView.class);
    view2131296677 = view;
    // Butterknife's debouncing listener ignores rapid repeated taps, so a double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnChangeImage();
      }
    });
    target.textViewProfileName = Utils.findRequiredViewAsType(source, R.id.textViewProfileName, "field 'textViewProfileName'", TextView.class);
    target.textViewProfileSex = Utils.findRequiredViewAsType(source, R.id.textViewProfileSex, "field 'textViewProfileSex'", TextView.class);
    target.textViewProfileDoB = Utils.findRequiredViewAsType(source, R.id.textViewProfileDoB, "field 'textViewProfileDoB'", TextView.class);
    target.textViewProfileBloodGroup = Utils.findRequiredViewAsType(source, R.id.textViewProfileBloodGroup, "field 'textViewProfileBloodGroup'", TextView.class);
    target.textViewProfileMobile = Utils.findRequiredViewAsType(source, R.id.textViewProfileMobile, "field 'textViewProfileMobile'", TextView.class);
    target.textViewProfileEmail = Utils.findRequiredViewAsType(source, R.id.textViewProfileEmail, "field 'textViewProfileEmail'", TextView.class);
    target.textViewProfileAddress = Utils.findRequiredViewAsType(source, R.id.textViewProfileAddress, "field 'textViewProfileAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textViewDone, "field 'textViewDone' and method 'onClickedOnDone'");
    target.textViewDone = Utils.castView(view, R.id.textViewDone, "field 'textViewDone'", TextView.class);
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnDone();
      }
    });
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", EditText.class);
    target.radioGroupSex = Utils.findRequiredViewAsType(source, R.id.radioGroupSex, "field 'radioGroupSex'", RadioGroup.class);
    target.radioButtonMale = Utils.findRequiredViewAsType(source, R.id.radioButtonMale, "field 'radioButtonMale'", RadioButton.class);
    target.radioButtonFemale = Utils.findRequiredViewAsType(source, R.id.radioButtonFemale, "field 'radioButtonFemale'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.editTextDateOfBirth, "field 'editTextDateOfBirth' and method 'onClickOnDateOfBirth'");
    target.editTextDateOfBirth = Utils.castView(view, R.id.editTextDateOfBirth, "field 'editTextDateOfBirth'", EditText.class);
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOnDateOfBirth();
      }
    });
    view = Utils.findRequiredView(source, R.id.editTextBloodGroup, "field 'editTextBloodGroup' and method 'onClickOnBloodGroup'");
    target.editTextBloodGroup = Utils.castView(view, R.id.editTextBloodGroup, "field 'editTextBloodGroup'", EditText.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOnBloodGroup();
      }
    });
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", EditText.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
    target.editTextAddress = Utils.findRequiredViewAsType(source, R.id.editTextAddress, "field 'editTextAddress'", EditText.class);
    // The tick view has a click method but no field, so this view field is its only reference.
    view = Utils.findRequiredView(source, R.id.imageViewTick, "method 'onClickedOnTick'");
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnTick();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind fails here instead of clearing fields on a detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so even if a later step throws, another unbind is still
    // refused.
    this.target = null;

    // Dropping the view references lets the views be released while the activity object lives on.
    target.headerMyProfile = null;
    target.textViewChangeImage = null;
    target.textViewProfileName = null;
    target.textViewProfileSex = null;
    target.textViewProfileDoB = null;
    target.textViewProfileBloodGroup = null;
    target.textViewProfileMobile = null;
    target.textViewProfileEmail = null;
    target.textViewProfileAddress = null;
    target.textViewDone = null;
    target.editTextName = null;
    target.radioGroupSex = null;
    target.radioButtonMale = null;
    target.radioButtonFemale = null;
    target.editTextDateOfBirth = null;
    target.editTextBloodGroup = null;
    target.editTextPhone = null;
    target.editTextEmail = null;
    target.editTextAddress = null;

    // Listeners are removed so the views can no longer call back into the activity.
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;

    // The superclass cleanup runs last, after this class has released its own views.
    super.unbind();
  }
}
