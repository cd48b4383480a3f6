/*
 * Connects AddMedicineActivity to its inflated layout. The constructor finds each view by resource
 * id and stores it in a field or list field of the activity. It also attaches listeners that
 * forward taps and switch changes to the activity's handler methods. Views that carry a listener
 * are also kept in this object's own fields, so unbind can later detach the listener even where
 * the activity holds no field for that view. The life is two steps: construct once after the
 * layout exists, then call unbind once, which nulls the activity's view fields, clears every
 * listener set here and drops the references.
 */
package com.belnofen.android.view.MyMedicine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;

/**
 * Implements Unbinder so the owner can release the view references and listeners with a single
 * unbind call. All state lives in the target field and the listener-holding view fields below.
 */
public class AddMedicineActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null and then uses null as the
   * marker that the bindings are already cleared.
   */
  private AddMedicineActivity target;

  /**
   * Each of these fields holds the raw View of one view that has a listener attached. unbind needs
   * them to remove that listener. For views such as imageViewBack, radioButtonBirthControl and the
   * reminder time text views, these fields are the only reference, because the activity gets no
   * field for them.
   */
  private View radioButtonGeneralView;
  private View editTextQuantityUnitView;
  private View editTextQuantityDecimalView;
  private View editTextUnitView;
  private View editTextStartDateView;
  private View radioButtonContinuousView;
  private View editTextFrequencyView;
  private View switchReminderGeneralView;
  private View editTextTimesPerDayView;
  private View editTextCycleView;
  private View editTextBirthControlStartDateView;
  private View editTextBirthControlReminderTimeView;
  private View switchReminderBirthControlView;
  private View imageViewBackView;
  private View radioButtonBirthControlView;
  private View radioButtonNumberOfDaysView;
  private View imageViewPlusView;
  private View imageViewMinusView;
  private View imageViewPlusIntervalView;
  private View imageViewMinusIntervalView;
  /**
   * The 24 reminder time views each call their own numbered handler,
   * onClickedReminderTimesSelection1 to 24. The slot number is carried by which method runs, not
   * by a parameter.
   */
  private View textViewReminderTime1View;
  private View textViewReminderTime2View;
  private View textViewReminderTime3View;
  private View textViewReminderTime4View;
  private View textViewReminderTime5View;
  private View textViewReminderTime6View;
  private View textViewReminderTime7View;
  private View textViewReminderTime8View;
  private View textViewReminderTime9View;
  private View textViewReminderTime10View;
  private View textViewReminderTime11View;
  private View textViewReminderTime12View;
  private View textViewReminderTime13View;
  private View textViewReminderTime14View;
  private View textViewReminderTime15View;
  private View textViewReminderTime16View;
  private View textViewReminderTime17View;
  private View textViewReminderTime18View;
  private View textViewReminderTime19View;
  private View textViewReminderTime20View;
  private View textViewReminderTime21View;
  private View textViewReminderTime22View;
  private View textViewReminderTime23View;
  private View textViewReminderTime24View;
  private View imageViewTickView;
  private View textViewDoneView;

  /**
   * Uses the window's decor view as the root for every lookup. It must therefore run after the
   * activity's content view is set. Otherwise the first required lookup fails with an
   * IllegalStateException instead of returning null.
   */
  @UiThread
  public AddMedicineActivity_ViewBinding(AddMedicineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches only below source, so every id used here must exist inside that hierarchy. Fields and
   * listeners are assigned one after another. If a later lookup throws, the earlier assignments on
   * target stay in place, and no binder is returned to unbind them.
   */
  @UiThread
  public AddMedicineActivity_ViewBinding(final AddMedicineActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field or listener and a stored
    // reference.
    View view;
    // findRequiredViewAsType looks up and casts in one call. The quoted text is used only to name
    // the field in the exception thrown when the id is missing or the view has the wrong class.
    target.autoCompleteTextViewMedicineName = Utils.findRequiredViewAsType(source, R.id.autoCompleteTextViewMedicineName, "field 'autoCompleteTextViewMedicineName'", AutoCompleteTextView.class);
    // Lookup and cast are split here because the same raw view is needed three times: cast for the
    // activity's field, stored in radioButtonGeneralView, and given a listener. The message names
    // both the field and the method, so a failure points at both.
    view = Utils.findRequiredView(source, R.id.radioButtonGeneral, "field 'radioButtonGeneral' and method 'onRadioButtonClickedMedicineType'");
    target.radioButtonGeneral = Utils.castView(view, R.id.radioButtonGeneral, "field 'radioButtonGeneral'", RadioButton.class);
    radioButtonGeneralView = view;
    // A DebouncingOnClickListener ignores further clicks on any such listener until the main
    // thread has run the posted re-enable. A fast double tap, even across two different views,
    // therefore reaches the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked view to RadioButton before the call. The same handler is
        // registered for radioButtonBirthControl, so the handler tells the two types apart from
        // the button it receives.
        target.onRadioButtonClickedMedicineType((RadioButton) Utils.castParam(v, "doClick", 0, "onRadioButtonClickedMedicineType", 0));
      }
    });
    // Layouts bound only as fields get no listener, so unbind only nulls their activity field and
    // has nothing to detach.
    target.linearLayoutGeneral = Utils.findRequiredViewAsType(source, R.id.linearLayoutGeneral, "field 'linearLayoutGeneral'", LinearLayout.class);
    target.linearLayoutBirthControl = Utils.findRequiredViewAsType(source, R.id.linearLayoutBirthControl, "field 'linearLayoutBirthControl'", LinearLayout.class);
    // The handler takes no argument, so it must read or write any state through the activity's
    // bound fields, such as editTextQuantityUnit, rather than through the clicked view.
    view = Utils.findRequiredView(source, R.id.editTextQuantityUnit, "field 'editTextQuantityUnit' and method 'onClickedOnQuantityUnit'");
    target.editTextQuantityUnit = Utils.castView(view, R.id.editTextQuantityUnit, "field 'editTextQuantityUnit'", EditText.class);
    editTextQuantityUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedOnQuantityUnit();
      }
    });
    view = Utils.findRequiredView(source, R.id.editTextQuantityDecimal, "field 'editTextQuantityDecimal' and method 'onClickedOnQuantityDecimal'");
    target.editTextQuantityDecimal = Utils.castView(view, R.id.editTextQuantityDecimal, "field 'editTextQuantityDecimal'", EditText.class);
    editTextQuantityDecimalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedOnQuantityDecimal();
      }
    });
    view = Utils.findRequiredView(source, R.id.editTextUnit, "field 'editTextUnit' and method 'onClickedOnUnit'");
    target.editTextUnit = Utils.castView(view, R.id.editTextUnit, "field 'editTextUnit'", EditText.class);
    editTextUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedOnUnit();
      }
    });
    view = Utils.findRequiredView(source, R.id.editTextStartDate, "field 'editTextStartDate' and method 'onClickedOnStartDate'");
    target.editTextStartDate = Utils.castView(view, R.id.editTextStartDate, "field 'editTextStartDate'", EditText.class);
    editTextStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedOnStartDate();
      }
    });
    // Paired with radioButtonNumberOfDays, which is bound later and calls the same
    // onRadioButtonClickedDateType with whichever button was tapped. Only this button of the pair
    // gets an activity field.
    view = Utils.findRequiredView(source, R.id.radioButtonContinuous, "field 'radioButtonContinuous' and method 'onRadioButtonClickedDateType'");
    target.radioButtonContinuous = Utils.castView(view, R.id.radioButtonContinuous, "field 'radioButtonContinuous'", RadioButton.class);
    radioButtonContinuousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRadioButtonClickedDateType((RadioButton) Utils.castParam(v, "doClick", 0, "onRadioButtonClickedDateType", 0));
      }
    });
    // The day count layout and its text have no listener of their own. Changes come through the
    // plus and minus images wired further down to onPlusMinusClickedOnDateCount.
    target.relativeLayoutCountOfDays = Utils.findRequiredViewAsType(source, R.id.relativeLayoutCountOfDays, "field 'relativeLayoutCountOfDays'", RelativeLayout.class);
    target.textViewDayCount = Utils.findRequiredViewAsType(source, R.id.textViewDayCount, "field 'textViewDayCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editTextFrequency, "field 'editTextFrequency' and method 'onClickedOnMedicineIntakeFrequency'");
    target.editTextFrequency = Utils.castView(view, R.id.editTextFrequency, "field 'editTextFrequency'", EditText.class);
    editTextFrequencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedOnMedicineIntakeFrequency();
      }
    });
    target.linearLayoutSpecificDays = Utils.findRequiredViewAsType(source, R.id.linearLayoutSpecificDays, "field 'linearLayoutSpecificDays'", LinearLayout.class);
    target.linearLayoutDaysInterval = Utils.findRequiredViewAsType(source, R.id.linearLayoutDaysInterval, "field 'linearLayoutDaysInterval'", LinearLayout.class);
    target.textViewIntervalSelectionOutput = Utils.findRequiredViewAsType(source, R.id.textViewIntervalSelectionOutput, "field 'textViewIntervalSelectionOutput'", TextView.class);
    target.textViewDayIntervalCount = Utils.findRequiredViewAsType(source, R.id.textViewDayIntervalCount, "field 'textViewDayIntervalCount'", TextView.class);
    // A switch gets an OnCheckedChangeListener instead of a debounced click listener. It fires on
    // every change of checked state, including one made by calling setChecked from code, with no
    // debounce.
    view = Utils.findRequiredView(source, R.id.switchReminderGeneral, "field 'switchReminderGeneral' and method 'onCheckedChangeReminderOff'");
    target.switchReminderGeneral = Utils.castView(view, R.id.switchReminderGeneral, "field 'switchReminderGeneral'", Switch.class);
    switchReminderGeneralView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the new state is forwarded and buttonView is dropped. The handler cannot tell which
        // switch changed, which is why each switch has its own method.
        target.onCheckedChangeReminderOff(isChecked);
      }
    });
    // The reminder section layout and the times-per-day field after it are bound separately. Any
    // showing or hiding of reminder rows is up to the activity's handlers.
    target.linearLayoutReminder = Utils.findRequiredViewAsType(source, R.id.linearLayoutReminder, "field 'linearLayoutReminder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.editTextTimesPerDay, "field 'editTextTimesPerDay' and method 'onClickedOnReminderTimesCount'");
    target.editTextTimesPerDay = Utils.castView(view, R.id.editTextTimesPerDay, "field 'editTextTimesPerDay'", EditText.class);
    editTextTimesPerDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedOnReminderTimesCount();
      }
    });
    // This same view is bound again as element 0 of listLinearLayoutAllReminderTimes. Both
    // references point to one view object, so a change through either one shows in both.
    target.linearLayoutReminderTime1 = Utils.findRequiredViewAsType(source, R.id.linearLayoutReminderTime1, "field 'linearLayoutReminderTime1'", LinearLayout.class);
    // Like the other tapped text fields, a tap here only calls a no-argument handler. The field's
    // content is read and written through the activity's editTextCycle reference.
    view = Utils.findRequiredView(source, R.id.editTextCycle, "field 'editTextCycle' and method 'onClickedOnCycleCount'");
    target.editTextCycle = Utils.castView(view, R.id.editTextCycle, "field 'editTextCycle'", EditText.class);
    editTextCycleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedOnCycleCount();
      }
    });
    // Birth-control start date and reminder time fields follow the same pattern: field plus
    // debounced click that calls a no-argument handler.
    view = Utils.findRequiredView(source, R.id.editTextBirthControlStartDate, "field 'editTextBirthControlStartDate' and method 'onClickedOnBirthControlStartDate'");
    target.editTextBirthControlStartDate = Utils.castView(view, R.id.editTextBirthControlStartDate, "field 'editTextBirthControlStartDate'", EditText.class);
    editTextBirthControlStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedOnBirthControlStartDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.editTextBirthControlReminderTime, "field 'editTextBirthControlReminderTime' and method 'onClickedOnReminderTimeBirthControl'");
    target.editTextBirthControlReminderTime = Utils.castView(view, R.id.editTextBirthControlReminderTime, "field 'editTextBirthControlReminderTime'", EditText.class);
    editTextBirthControlReminderTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedOnReminderTimeBirthControl();
      }
    });
    // Bound as a plain View without a cast, so any view class with this id is accepted.
    target.viewBirthControlReminderTime = Utils.findRequiredView(source, R.id.viewBirthControlReminderTime, "field 'viewBirthControlReminderTime'");
    target.editTextNote = Utils.findRequiredViewAsType(source, R.id.editTextNote, "field 'editTextNote'", EditText.class);
    // This switch gets a listener but no activity field. The activity learns its state only from
    // the boolean passed to onCheckedChangeReminderOffBirthControl.
    view = Utils.findRequiredView(source, R.id.switchReminderBirthControl, "method 'onCheckedChangeReminderOffBirthControl'");
    switchReminderBirthControlView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Called on each checked-state change of the birth-control switch, with isChecked being
        // the new state.
        target.onCheckedChangeReminderOffBirthControl(isChecked);
      }
    });
    // The back image is wired for clicks only. The activity has no field for it.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onClickedBack'");
    imageViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedBack();
      }
    });
    // Second button of the medicine type pair. The activity sees it only as the argument passed to
    // onRadioButtonClickedMedicineType, so it cannot compare against a field for it.
    view = Utils.findRequiredView(source, R.id.radioButtonBirthControl, "method 'onRadioButtonClickedMedicineType'");
    radioButtonBirthControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRadioButtonClickedMedicineType((RadioButton) Utils.castParam(v, "doClick", 0, "onRadioButtonClickedMedicineType", 0));
      }
    });
    // Second button of the date type pair, passed to the same handler as radioButtonContinuous.
    view = Utils.findRequiredView(source, R.id.radioButtonNumberOfDays, "method 'onRadioButtonClickedDateType'");
    radioButtonNumberOfDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRadioButtonClickedDateType((RadioButton) Utils.castParam(v, "doClick", 0, "onRadioButtonClickedDateType", 0));
      }
    });
    // Plus and minus both call onPlusMinusClickedOnDateCount with the tapped ImageView. The
    // handler must decide increment or decrement from that view, since no direction is passed.
    view = Utils.findRequiredView(source, R.id.imageViewPlus, "method 'onPlusMinusClickedOnDateCount'");
    imageViewPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlusMinusClickedOnDateCount((ImageView) Utils.castParam(v, "doClick", 0, "onPlusMinusClickedOnDateCount", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewMinus, "method 'onPlusMinusClickedOnDateCount'");
    imageViewMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlusMinusClickedOnDateCount((ImageView) Utils.castParam(v, "doClick", 0, "onPlusMinusClickedOnDateCount", 0));
      }
    });
    // The interval plus and minus pair works the same way through
    // onPlusMinusClickedOnDaysInterval, with the tapped image as the only hint of direction.
    view = Utils.findRequiredView(source, R.id.imageViewPlusInterval, "method 'onPlusMinusClickedOnDaysInterval'");
    imageViewPlusIntervalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlusMinusClickedOnDaysInterval((ImageView) Utils.castParam(v, "doClick", 0, "onPlusMinusClickedOnDaysInterval", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewMinusInterval, "method 'onPlusMinusClickedOnDaysInterval'");
    imageViewMinusIntervalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlusMinusClickedOnDaysInterval((ImageView) Utils.castParam(v, "doClick", 0, "onPlusMinusClickedOnDaysInterval", 0));
      }
    });
    // Each reminder time text view gets a click listener here. The same views are later gathered
    // into listTextViewAllReminderTimes, where textViewReminderTime1 sits at index 0.
    view = Utils.findRequiredView(source, R.id.textViewReminderTime1, "method 'onClickedReminderTimesSelection1'");
    textViewReminderTime1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Slot 1 maps to onClickedReminderTimesSelection1. Each later slot n calls the handler
        // with the same n.
        target.onClickedReminderTimesSelection1();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewReminderTime2, "method 'onClickedReminderTimesSelection2'");
    textViewReminderTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedReminderTimesSelection2();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewReminderTime3, "method 'onClickedReminderTimesSelection3'");
    textViewReminderTime3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedReminderTimesSelection3();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewReminderTime4, "method 'onClickedReminderTimesSelection4'");
    textViewReminderTime4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedReminderTimesSelection4();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewReminderTime5, "method 'onClickedReminderTimesSelection5'");
    textViewReminderTime5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedReminderTimesSelection5();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewReminderTime6, "method 'onClickedReminderTimesSelection6'");
    textViewReminderTime6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedReminderTimesSelection6();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewReminderTime7, "method 'onClickedReminderTimesSelection7'");
    textViewReminderTime7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedReminderTimesSelection7();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewReminderTime8, "method 'onClickedReminderTimesSelection8'");
    textViewReminderTime8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedReminderTimesSelection8();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewReminderTime9, "method 'onClickedReminderTimesSelection9'");
    textViewReminderTime9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedReminderTimesSelection9();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewReminderTime10, "method 'onClickedReminderTimesSelection10'");
    textViewReminderTime10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedReminderTimesSelection10();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewReminderTime11, "method 'onClickedReminderTimesSelection11'");
    textViewReminderTime11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedReminderTimesSelection11();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewReminderTime12, "method 'onClickedReminderTimesSelection12'");
    textViewReminderTime12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedReminderTimesSelection12();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewReminderTime13, "method 'onClickedReminderTimesSelection13'");
    textViewReminderTime13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedReminderTimesSelection13();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewReminderTime14, "method 'onClickedReminderTimesSelection14'");
    textViewReminderTime14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedReminderTimesSelection14();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewReminderTime15, "method 'onClickedReminderTimesSelection15'");
    textViewReminderTime15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedReminderTimesSelection15();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewReminderTime16, "method 'onClickedReminderTimesSelection16'");
    textViewReminderTime16View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedReminderTimesSelection16();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewReminderTime17, "method 'onClickedReminderTimesSelection17'");
    textViewReminderTime17View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedReminderTimesSelection17();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewReminderTime18, "method 'onClickedReminderTimesSelection18'");
    textViewReminderTime18View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedReminderTimesSelection18();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewReminderTime19, "method 'onClickedReminderTimesSelection19'");
    textViewReminderTime19View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedReminderTimesSelection19();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewReminderTime20, "method 'onClickedReminderTimesSelection20'");
    textViewReminderTime20View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedReminderTimesSelection20();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewReminderTime21, "method 'onClickedReminderTimesSelection21'");
    textViewReminderTime21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedReminderTimesSelection21();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewReminderTime22, "method 'onClickedReminderTimesSelection22'");
    textViewReminderTime22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedReminderTimesSelection22();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewReminderTime23, "method 'onClickedReminderTimesSelection23'");
    textViewReminderTime23View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedReminderTimesSelection23();
      }
    });
    // Last of the 24 slots. A 25th slot would need a matching view field, handler, entries in both
    // reminder lists, and clearing lines in unbind.
    view = Utils.findRequiredView(source, R.id.textViewReminderTime24, "method 'onClickedReminderTimesSelection24'");
    textViewReminderTime24View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedReminderTimesSelection24();
      }
    });
    // The tick image and the "done" text call different handlers, onClickedOnAddMedicine and
    // onClickedOnDone. They are not two routes to one action.
    view = Utils.findRequiredView(source, R.id.imageViewTick, "method 'onClickedOnAddMedicine'");
    // Stored so unbind can clear its listener. The activity has no field for the tick image.
    imageViewTickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedOnAddMedicine();
      }
    });
    // The done text, like the tick, is reachable only through its click. unbind clears it as the
    // last view.
    view = Utils.findRequiredView(source, R.id.textViewDone, "method 'onClickedOnDone'");
    textViewDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedOnDone();
      }
    });
    // Order is fixed by the argument order: index 0 is Sunday, 6 is Saturday. Every lookup
    // finishes before listOf runs, so one missing checkbox throws and the list is never assigned.
    // Each message names the list, not the single checkbox.
    target.listCheckBoxAllDays = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.checkBoxSunday, "field 'listCheckBoxAllDays'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.checkBoxMonday, "field 'listCheckBoxAllDays'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.checkBoxTuesday, "field 'listCheckBoxAllDays'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.checkBoxWednesday, "field 'listCheckBoxAllDays'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.checkBoxThursday, "field 'listCheckBoxAllDays'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.checkBoxFriday, "field 'listCheckBoxAllDays'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.checkBoxSaturday, "field 'listCheckBoxAllDays'", CheckBox.class));
    // Holds 24 rows, where index i is linearLayoutReminderTime(i+1). For example, index 2 is row
    // 3.
    target.listLinearLayoutAllReminderTimes = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.linearLayoutReminderTime1, "field 'listLinearLayoutAllReminderTimes'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.linearLayoutReminderTime2, "field 'listLinearLayoutAllReminderTimes'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.linearLayoutReminderTime3, "field 'listLinearLayoutAllReminderTimes'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.linearLayoutReminderTime4, "field 'listLinearLayoutAllReminderTimes'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.linearLayoutReminderTime5, "field 'listLinearLayoutAllReminderTimes'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.linearLayoutReminderTime6, "field 'listLinearLayoutAllReminderTimes'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.linearLayoutReminderTime7, "field 'listLinearLayoutAllReminderTimes'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.linearLayoutReminderTime8, "field 'listLinearLayoutAllReminderTimes'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.linearLayoutReminderTime9, "field 'listLinearLayoutAllReminderTimes'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.linearLayoutReminderTime10, "field 'listLinearLayoutAllReminderTimes'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.linearLayoutReminderTime11, "field 'listLinearLayoutAllReminderTimes'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.linearLayoutReminderTime12, "field 'listLinearLayoutAllReminderTimes'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.linearLayoutReminderTime13, "field 'listLinearLayoutAllReminderTimes'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.linearLayoutReminderTime14, "field 'listLinearLayoutAllReminderTimes'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.linearLayoutReminderTime15, "field 'listLinearLayoutAllReminderTimes'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.linearLayoutReminderTime16, "field 'listLinearLayoutAllReminderTimes'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.linearLayoutReminderTime17, "field 'listLinearLayoutAllReminderTimes'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.linearLayoutReminderTime18, "field 'listLinearLayoutAllReminderTimes'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.linearLayoutReminderTime19, "field 'listLinearLayoutAllReminderTimes'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.linearLayoutReminderTime20, "field 'listLinearLayoutAllReminderTimes'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.linearLayoutReminderTime21, "field 'listLinearLayoutAllReminderTimes'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.linearLayoutReminderTime22, "field 'listLinearLayoutAllReminderTimes'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.linearLayoutReminderTime23, "field 'listLinearLayoutAllReminderTimes'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.linearLayoutReminderTime24, "field 'listLinearLayoutAllReminderTimes'", LinearLayout.class));
    // Looks up the same ids that received click listeners above. Element i and
    // textViewReminderTime(i+1)View are the same view, and its listener stays in place.
    target.listTextViewAllReminderTimes = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.textViewReminderTime1, "field 'listTextViewAllReminderTimes'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textViewReminderTime2, "field 'listTextViewAllReminderTimes'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textViewReminderTime3, "field 'listTextViewAllReminderTimes'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textViewReminderTime4, "field 'listTextViewAllReminderTimes'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textViewReminderTime5, "field 'listTextViewAllReminderTimes'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textViewReminderTime6, "field 'listTextViewAllReminderTimes'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textViewReminderTime7, "field 'listTextViewAllReminderTimes'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textViewReminderTime8, "field 'listTextViewAllReminderTimes'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textViewReminderTime9, "field 'listTextViewAllReminderTimes'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textViewReminderTime10, "field 'listTextViewAllReminderTimes'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textViewReminderTime11, "field 'listTextViewAllReminderTimes'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textViewReminderTime12, "field 'listTextViewAllReminderTimes'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textViewReminderTime13, "field 'listTextViewAllReminderTimes'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textViewReminderTime14, "field 'listTextViewAllReminderTimes'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textViewReminderTime15, "field 'listTextViewAllReminderTimes'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textViewReminderTime16, "field 'listTextViewAllReminderTimes'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textViewReminderTime17, "field 'listTextViewAllReminderTimes'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textViewReminderTime18, "field 'listTextViewAllReminderTimes'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textViewReminderTime19, "field 'listTextViewAllReminderTimes'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textViewReminderTime20, "field 'listTextViewAllReminderTimes'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textViewReminderTime21, "field 'listTextViewAllReminderTimes'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textViewReminderTime22, "field 'listTextViewAllReminderTimes'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textViewReminderTime23, "field 'listTextViewAllReminderTimes'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textViewReminderTime24, "field 'listTextViewAllReminderTimes'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy so the activity's fields can still be cleared after this.target is set to null.
    AddMedicineActivity target = this.target;
    // A second call throws instead of doing nothing, so owners must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the guard above already rejects a repeat call.
    this.target = null;

    // From here on these activity fields read as null. Activity code that runs after unbind and
    // touches them gets a NullPointerException.
    target.autoCompleteTextViewMedicineName = null;
    target.radioButtonGeneral = null;
    target.linearLayoutGeneral = null;
    target.linearLayoutBirthControl = null;
    target.editTextQuantityUnit = null;
    target.editTextQuantityDecimal = null;
    target.editTextUnit = null;
    target.editTextStartDate = null;
    target.radioButtonContinuous = null;
    target.relativeLayoutCountOfDays = null;
    target.textViewDayCount = null;
    target.editTextFrequency = null;
    target.linearLayoutSpecificDays = null;
    target.linearLayoutDaysInterval = null;
    target.textViewIntervalSelectionOutput = null;
    target.textViewDayIntervalCount = null;
    target.switchReminderGeneral = null;
    target.linearLayoutReminder = null;
    target.editTextTimesPerDay = null;
    target.linearLayoutReminderTime1 = null;
    target.editTextCycle = null;
    target.editTextBirthControlStartDate = null;
    target.editTextBirthControlReminderTime = null;
    target.viewBirthControlReminderTime = null;
    target.editTextNote = null;
    // Only the list references are dropped. The checkboxes and reminder views inside are not
    // changed.
    target.listCheckBoxAllDays = null;
    target.listLinearLayoutAllReminderTimes = null;
    target.listTextViewAllReminderTimes = null;

    // Each listener is removed before its field is nulled; reversing the two lines would call
    // setOnClickListener on null. Removing it breaks the link from the view through the anonymous
    // listener to the captured target activity.
    radioButtonGeneralView.setOnClickListener(null);
    radioButtonGeneralView = null;
    editTextQuantityUnitView.setOnClickListener(null);
    editTextQuantityUnitView = null;
    editTextQuantityDecimalView.setOnClickListener(null);
    editTextQuantityDecimalView = null;
    editTextUnitView.setOnClickListener(null);
    editTextUnitView = null;
    editTextStartDateView.setOnClickListener(null);
    editTextStartDateView = null;
    radioButtonContinuousView.setOnClickListener(null);
    radioButtonContinuousView = null;
    editTextFrequencyView.setOnClickListener(null);
    editTextFrequencyView = null;
    ((CompoundButton) switchReminderGeneralView).setOnCheckedChangeListener(null);
    // The switches had a checked-change listener, not a click listener, so the line above clears
    // that one. Its cast to CompoundButton holds because the constructor made the same cast on
    // this view.
    switchReminderGeneralView = null;
    editTextTimesPerDayView.setOnClickListener(null);
    editTextTimesPerDayView = null;
    editTextCycleView.setOnClickListener(null);
    editTextCycleView = null;
    editTextBirthControlStartDateView.setOnClickListener(null);
    editTextBirthControlStartDateView = null;
    editTextBirthControlReminderTimeView.setOnClickListener(null);
    editTextBirthControlReminderTimeView = null;
    ((CompoundButton) switchReminderBirthControlView).setOnCheckedChangeListener(null);
    // The birth-control switch is cleared the same way, though the activity never had a field for
    // it.
    switchReminderBirthControlView = null;
    // The views from back through the interval buttons had click listeners only, so each needs
    // only setOnClickListener(null) and a null reference.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    radioButtonBirthControlView.setOnClickListener(null);
    radioButtonBirthControlView = null;
    radioButtonNumberOfDaysView.setOnClickListener(null);
    radioButtonNumberOfDaysView = null;
    imageViewPlusView.setOnClickListener(null);
    imageViewPlusView = null;
    imageViewMinusView.setOnClickListener(null);
    imageViewMinusView = null;
    imageViewPlusIntervalView.setOnClickListener(null);
    imageViewPlusIntervalView = null;
    imageViewMinusIntervalView.setOnClickListener(null);
    imageViewMinusIntervalView = null;
    // The 24 reminder text views lose their click listeners here. Their list on the activity was
    // already dropped above.
    textViewReminderTime1View.setOnClickListener(null);
    textViewReminderTime1View = null;
    textViewReminderTime2View.setOnClickListener(null);
    textViewReminderTime2View = null;
    textViewReminderTime3View.setOnClickListener(null);
    textViewReminderTime3View = null;
    textViewReminderTime4View.setOnClickListener(null);
    textViewReminderTime4View = null;
    textViewReminderTime5View.setOnClickListener(null);
    textViewReminderTime5View = null;
    textViewReminderTime6View.setOnClickListener(null);
    textViewReminderTime6View = null;
    textViewReminderTime7View.setOnClickListener(null);
    textViewReminderTime7View = null;
    textViewReminderTime8View.setOnClickListener(null);
    textViewReminderTime8View = null;
    textViewReminderTime9View.setOnClickListener(null);
    textViewReminderTime9View = null;
    textViewReminderTime10View.setOnClickListener(null);
    textViewReminderTime10View = null;
    textViewReminderTime11View.setOnClickListener(null);
    textViewReminderTime11View = null;
    textViewReminderTime12View.setOnClickListener(null);
    textViewReminderTime12View = null;
    textViewReminderTime13View.setOnClickListener(null);
    textViewReminderTime13View = null;
    textViewReminderTime14View.setOnClickListener(null);
    textViewReminderTime14View = null;
    textViewReminderTime15View.setOnClickListener(null);
    textViewReminderTime15View = null;
    textViewReminderTime16View.setOnClickListener(null);
    textViewReminderTime16View = null;
    textViewReminderTime17View.setOnClickListener(null);
    textViewReminderTime17View = null;
    textViewReminderTime18View.setOnClickListener(null);
    textViewReminderTime18View = null;
    textViewReminderTime19View.setOnClickListener(null);
    textViewReminderTime19View = null;
    textViewReminderTime20View.setOnClickListener(null);
    textViewReminderTime20View = null;
    textViewReminderTime21View.setOnClickListener(null);
    textViewReminderTime21View = null;
    textViewReminderTime22View.setOnClickListener(null);
    textViewReminderTime22View = null;
    textViewReminderTime23View.setOnClickListener(null);
    textViewReminderTime23View = null;
    textViewReminderTime24View.setOnClickListener(null);
    textViewReminderTime24View = null;
    // The tick image's listener is cleared. After this its tap no longer reaches
    // onClickedOnAddMedicine.
    imageViewTickView.setOnClickListener(null);
    imageViewTickView = null;
    // Last listener cleared. The binder now holds no view references and target is null.
    textViewDoneView.setOnClickListener(null);
    textViewDoneView = null;
  }
}
