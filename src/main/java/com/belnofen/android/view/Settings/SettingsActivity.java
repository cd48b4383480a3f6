/*
 * Settings screen that shows the stored language and snooze state from LocalStorage in its views
 * and writes the user's changes back. setupUI reads the stored values into the views, and the
 * binding class routes view events to the handlers below. The notifications switch and the snooze
 * radio buttons share the snooze state: turning the switch on clears any snooze, and checking a
 * snooze option starts one. A language click stores the code and re-applies the translated texts.
 */
package com.belnofen.android.view.Settings;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.belnofen.android.R;
import com.belnofen.android.helper.AppUtil;
import com.belnofen.android.helper.LocalStorage;
import com.belnofen.android.view.DrawerActivity;

public class SettingsActivity extends DrawerActivity {

    @BindView(R.id.headerSettings) TextView headerSettings;
    @BindView(R.id.textViewSettingsLanguage) TextView textViewSettingsLanguage;
    @BindView(R.id.radioGroupReminderOff) RadioGroup radioGroupReminderOff;
    @BindView(R.id.radioButtonOneHour) RadioButton radioButtonOneHour;
    @BindView(R.id.radioButtonThreeHour) RadioButton radioButtonThreeHour;
    @BindView(R.id.radioButtonFiveHour) RadioButton radioButtonFiveHour;
    @BindView(R.id.radioButtonForever) RadioButton radioButtonForever;
    @BindView(R.id.textViewNotificationTitle) TextView textViewNotificationTitle;
    @BindView(R.id.radioButtonEnglish) RadioButton radioButtonEnglish;
    @BindView(R.id.radioButtonBengali) RadioButton radioButtonBengali;
    @BindView(R.id.switchNotifications) Switch switchNotifications;

    /**
     * Created in setupVariables and read by setupUI and every handler, so it must exist before
     * either runs.
     */
    private LocalStorage localStorage;

    @Override
    public int setLayoutResourceId() {
        return R.layout.activity_settings;
    }

    @Override
    public void setupVariables() {
        super.setupVariables();

        localStorage = new LocalStorage(this);
    }

    @Override
    public void setupUI() {
        // A stored code other than "en" or "bn" leaves both language buttons unchecked.
        radioButtonEnglish.setChecked(localStorage.getLanguage().equals("en"));
        radioButtonBengali.setChecked(localStorage.getLanguage().equals("bn"));

        // The stored flag can outlast the snooze itself, so AppUtil decides whether the snooze
        // still applies before the views are restored.
        if (localStorage.isSnoozeOn()) {
            if (AppUtil.isSnoozeCurrentlyOn(this)) {
                // If the switch was on, unchecking it fires onCheckedChangeReminderOff(false),
                // which shows the snooze options that are checked next.
                switchNotifications.setChecked(false);

                // Snooze types: 1 = one hour, 2 = three hours, 3 = five hours, 4 = forever
                switch (localStorage.getSnoozeType()) {
                    case LocalStorage.SNOOZE_TYPE_1_HOUR:
                        // Checking a button fires its snooze handler, but isNewSnoozeType returns
                        // false for the stored type, so the running snooze is not restarted.
                        radioButtonOneHour.setChecked(true);
                        break;
                    case LocalStorage.SNOOZE_TYPE_3_HOUR:
                        radioButtonThreeHour.setChecked(true);
                        break;
                    case LocalStorage.SNOOZE_TYPE_5_HOUR:
                        radioButtonFiveHour.setChecked(true);
                        break;
                    case LocalStorage.SNOOZE_TYPE_FOREVER:
                        radioButtonForever.setChecked(true);
                        break;
                }
            } else {
                // The snooze has lapsed, so the stale flag is cleared and the switch keeps its
                // default state.
                localStorage.setSnoozeOff();
            }
        }
    }

    @Override
    public void updateLanguage() {
        super.updateLanguage();

        headerSettings.setText(R.string.settings);
        textViewSettingsLanguage.setText(R.string.settings_language);
    }

    /**
     * On means notifications are active: the snooze choices are hidden, the normal icon is shown,
     * and any snooze is cleared. Off only reveals the choices, and nothing is stored until one is
     * checked.
     */
    @OnCheckedChanged(R.id.switchNotifications) void onCheckedChangeReminderOff(boolean enabled) {
        radioGroupReminderOff.setVisibility(enabled ? View.GONE : View.VISIBLE);

        textViewNotificationTitle.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(this, enabled ? R.drawable.icon_notification : R.drawable.icon_notification_disabled),
                null, null, null);

        if (enabled) {
            localStorage.setSnoozeOff();
        }
    }

    /**
     * The option that setupUI (or a restored state) checks is the running snooze: storing it
     * again would restart its period.
     */
    private boolean isNewSnoozeType(int snoozeType) {
        // Example: a three-hour snooze is on and one hour is checked, so the types differ, the
        // result is true, and setSnoozeOn(SNOOZE_TYPE_1_HOUR) replaces it.
        return !localStorage.isSnoozeOn() || localStorage.getSnoozeType() != snoozeType;
    }

    /**
     * The button that loses its check also reports a change, with checked false; the checked test
     * ignores that call.
     */
    @OnCheckedChanged(R.id.radioButtonOneHour) void onCheckedSnoozeOneHour(boolean checked) {
        if (checked && isNewSnoozeType(LocalStorage.SNOOZE_TYPE_1_HOUR)) {
            localStorage.setSnoozeOn(LocalStorage.SNOOZE_TYPE_1_HOUR);
        }
    }
    @OnCheckedChanged(R.id.radioButtonThreeHour) void onCheckedSnoozeThreeHour(boolean checked) {
        if (checked && isNewSnoozeType(LocalStorage.SNOOZE_TYPE_3_HOUR)) {
            localStorage.setSnoozeOn(LocalStorage.SNOOZE_TYPE_3_HOUR);
        }
    }
    @OnCheckedChanged(R.id.radioButtonFiveHour) void onCheckedSnoozeFiveHour(boolean checked) {
        if (checked && isNewSnoozeType(LocalStorage.SNOOZE_TYPE_5_HOUR)) {
            localStorage.setSnoozeOn(LocalStorage.SNOOZE_TYPE_5_HOUR);
        }
    }
    @OnCheckedChanged(R.id.radioButtonForever) void onCheckedSnoozeForever(boolean checked) {
        if (checked && isNewSnoozeType(LocalStorage.SNOOZE_TYPE_FOREVER)) {
            localStorage.setSnoozeOn(LocalStorage.SNOOZE_TYPE_FOREVER);
        }
    }

    /**
     * Bound to clicks rather than check changes, so the setChecked calls in setupUI never write
     * the language back.
     */
    @OnClick({R.id.radioButtonEnglish, R.id.radioButtonBengali}) void onRadioButtonClickedLanguage(RadioButton button) {
        boolean checked = button.isChecked();

        switch (button.getId()) {
            case R.id.radioButtonEnglish:
                if (checked) {
                    localStorage.setLanguage("en");
                    // Refreshes the header and language label in the newly stored language.
                    updateLanguage();
                }
                break;

            case R.id.radioButtonBengali:
                if (checked) {
                    localStorage.setLanguage("bn");
                    updateLanguage();
                }
                break;
        }
    }

}
