/*
 * Connects BmiActivity's annotated fields and click methods to views in its layout through
 * ButterKnife. The superclass constructor binds the drawer views first. Then each field is looked
 * up by id and cast, and the two height fields and the calculate layout get click listeners that
 * call back into the activity. unbind reverses all of it: it clears the activity's fields,
 * detaches the three listeners and then lets the superclass release its own bindings.
 */
package com.belnofen.android.view.Bmi;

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

public class BmiActivity_ViewBinding extends DrawerActivity_ViewBinding {
  /**
   * Held until unbind; a null here marks the binding as already released.
   */
  private BmiActivity target;

  /**
   * Each of the three views given a click listener is kept so unbind can remove it: this is the
   * feet field, the next is the inches field and the last is the calculate layout.
   */
  private View viewSource;

  private View viewSource2;

  private View viewSource3;

  @UiThread
  public BmiActivity_ViewBinding(BmiActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BmiActivity_ViewBinding(final BmiActivity target, View source) {
    // Binds the inherited drawer views before this class's own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view is of
    // another type. A layout mismatch therefore fails here, not later as a null field.
    target.headerBmi = Utils.findRequiredViewAsType(source, R.id.headerBmi, "field 'headerBmi'", TextView.class);
    target.textViewBmiGender = Utils.findRequiredViewAsType(source, R.id.textViewBmiGender, "field 'textViewBmiGender'", TextView.class);
    target.textViewBmiAge = Utils.findRequiredViewAsType(source, R.id.textViewBmiAge, "field 'textViewBmiAge'", TextView.class);
    target.textViewBmiHeight = Utils.findRequiredViewAsType(source, R.id.textViewBmiHeight, "field 'textViewBmiHeight'", TextView.class);
    target.textViewBmiWeight = Utils.findRequiredViewAsType(source, R.id.textViewBmiWeight, "field 'textViewBmiWeight'", TextView.class);
    target.textViewBmiCalculate = Utils.findRequiredViewAsType(source, R.id.textViewBmiCalculate, "field 'textViewBmiCalculate'", TextView.class);
    target.radioGroupGender = Utils.findRequiredViewAsType(source, R.id.radioGroupGender, "field 'radioGroupGender'", RadioGroup.class);
    target.radioButtonMale = Utils.findRequiredViewAsType(source, R.id.radioButtonMale, "field 'radioButtonMale'", RadioButton.class);
    target.radioButtonFemale = Utils.findRequiredViewAsType(source, R.id.radioButtonFemale, "field 'radioButtonFemale'", RadioButton.class);
    target.editTextAge = Utils.findRequiredViewAsType(source, R.id.editTextAge, "field 'editTextAge'", EditText.class);
    // The feet field is both a bound field and a click target, so it is found once, cast
    // separately and then given a listener.
    view = Utils.findRequiredView(source, R.id.editTextHeightFeet, "field 'editTextHeightFeet' and method 'onClickedOnHeightFeet'");
    target.editTextHeightFeet = Utils.castView(view, R.id.editTextHeightFeet, "field 'editTextHeightFeet'", EditText.class);
    viewSource = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap doesn't open two picker dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnHeightFeet();
      }
    });
    view = Utils.findRequiredView(source, R.id.editTextHeightInches, "field 'editTextHeightInches' and method 'onClickedOnHeightInches'");
    target.editTextHeightInches = Utils.castView(view, R.id.editTextHeightInches, "field 'editTextHeightInches'", EditText.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnHeightInches();
      }
    });
    target.editTextWeightKg = Utils.findRequiredViewAsType(source, R.id.editTextWeightKg, "field 'editTextWeightKg'", EditText.class);
    // The calculate layout has no field, only a click method.
    view = Utils.findRequiredView(source, R.id.linearLayoutCalculateBmi, "method 'onClickedOnCalculateBmi'");
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnCalculateBmi();
      }
    });
  }

  @Override
  public void unbind() {
    BmiActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBmi = null;
    target.textViewBmiGender = null;
    target.textViewBmiAge = null;
    target.textViewBmiHeight = null;
    target.textViewBmiWeight = null;
    target.textViewBmiCalculate = null;
    target.radioGroupGender = null;
    target.radioButtonMale = null;
    target.radioButtonFemale = null;
    target.editTextAge = null;
    target.editTextHeightFeet = null;
    target.editTextHeightInches = null;
    target.editTextWeightKg = null;

    // Removing the listeners drops the views' references back to the activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;

    // Runs last, so the drawer bindings are released after this class's own.
    super.unbind();
  }
}
