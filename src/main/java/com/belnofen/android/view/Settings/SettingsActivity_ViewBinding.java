/*
 * Connects SettingsActivity to its layout: it looks up each annotated view in a source view,
 * assigns it to the activity's field, and attaches listeners that call the matching handler
 * methods. The drawer bindings are set up first by the superclass. The view2131... fields keep
 * each view that has a listener, so unbind can detach the listeners after the activity fields are
 * cleared. Listeners are attached here, so any setChecked made after binding, such as in setupUI,
 * already reaches the handlers.
 */
package com.belnofen.android.view.Settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;
import com.belnofen.android.view.DrawerActivity_ViewBinding;

public class SettingsActivity_ViewBinding extends DrawerActivity_ViewBinding {
  /**
   * Cleared by unbind, which uses null to detect a second call.
   */
  private SettingsActivity target;

  private View view2131296579;

  private View view2131296581;

  private View view2131296574;

  private View view2131296575;

  private View view2131296572;

  private View view2131296569;

  private View view2131296647;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails with the quoted description if the id is missing or the view has the
    // wrong type, so layout mismatches show up at bind time.
    target.headerSettings = Utils.findRequiredViewAsType(source, R.id.headerSettings, "field 'headerSettings'", TextView.class);
    target.textViewSettingsLanguage = Utils.findRequiredViewAsType(source, R.id.textViewSettingsLanguage, "field 'textViewSettingsLanguage'", TextView.class);
    target.radioGroupReminderOff = Utils.findRequiredViewAsType(source, R.id.radioGroupReminderOff, "field 'radioGroupReminderOff'", RadioGroup.class);
    // For views that also carry a handler, the view is found once, then cast for the field and
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.radioButtonOneHour, "field 'radioButtonOneHour' and method 'onCheckedSnoozeOneHour'");
    target.radioButtonOneHour = Utils.castView(view, R.id.radioButtonOneHour, "field 'radioButtonOneHour'", RadioButton.class);
    view2131296579 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckedSnoozeOneHour(checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButtonThreeHour, "field 'radioButtonThreeHour' and method 'onCheckedSnoozeThreeHour'");
    target.radioButtonThreeHour = Utils.castView(view, R.id.radioButtonThreeHour, "field 'radioButtonThreeHour'", RadioButton.class);
    view2131296581 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckedSnoozeThreeHour(checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButtonFiveHour, "field 'radioButtonFiveHour' and method 'onCheckedSnoozeFiveHour'");
    target.radioButtonFiveHour = Utils.castView(view, R.id.radioButtonFiveHour, "field 'radioButtonFiveHour'", RadioButton.class);
    view2131296574 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckedSnoozeFiveHour(checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButtonForever, "field 'radioButtonForever' and method 'onCheckedSnoozeForever'");
    target.radioButtonForever = Utils.castView(view, R.id.radioButtonForever, "field 'radioButtonForever'", RadioButton.class);
    view2131296575 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckedSnoozeForever(checked);
      }
    });
    target.textViewNotificationTitle = Utils.findRequiredViewAsType(source, R.id.textViewNotificationTitle, "field 'textViewNotificationTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.radioButtonEnglish, "field 'radioButtonEnglish' and method 'onRadioButtonClickedLanguage'");
    target.radioButtonEnglish = Utils.castView(view, R.id.radioButtonEnglish, "field 'radioButtonEnglish'", RadioButton.class);
    view2131296572 = view;
    // The debouncing listener drops a click that follows another too closely, and castParam gives
    // the handler the clicked view as a RadioButton.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRadioButtonClickedLanguage(Utils.<RadioButton>castParam(clicked, "doClick", 0, "onRadioButtonClickedLanguage", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButtonBengali, "field 'radioButtonBengali' and method 'onRadioButtonClickedLanguage'");
    target.radioButtonBengali = Utils.castView(view, R.id.radioButtonBengali, "field 'radioButtonBengali'", RadioButton.class);
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRadioButtonClickedLanguage(Utils.<RadioButton>castParam(clicked, "doClick", 0, "onRadioButtonClickedLanguage", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.switchNotifications, "field 'switchNotifications' and method 'onCheckedChangeReminderOff'");
    target.switchNotifications = Utils.castView(view, R.id.switchNotifications, "field 'switchNotifications'", Switch.class);
    view2131296647 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckedChangeReminderOff(checked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // The target is read and nulled first, so a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the binding from holding on to views after unbind.
    target.headerSettings = null;
    target.textViewSettingsLanguage = null;
    target.radioGroupReminderOff = null;
    target.radioButtonOneHour = null;
    target.radioButtonThreeHour = null;
    target.radioButtonFiveHour = null;
    target.radioButtonForever = null;
    target.textViewNotificationTitle = null;
    target.radioButtonEnglish = null;
    target.radioButtonBengali = null;
    target.switchNotifications = null;

    ((CompoundButton) view2131296579).setOnCheckedChangeListener(null);
    view2131296579 = null;
    ((CompoundButton) view2131296581).setOnCheckedChangeListener(null);
    view2131296581 = null;
    ((CompoundButton) view2131296574).setOnCheckedChangeListener(null);
    view2131296574 = null;
    ((CompoundButton) view2131296575).setOnCheckedChangeListener(null);
    view2131296575 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    ((CompoundButton) view2131296647).setOnCheckedChangeListener(null);
    view2131296647 = null;

    // The drawer bindings are released last, after this class's own bindings.
    super.unbind();
  }
}
