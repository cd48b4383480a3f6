/*
 * Edits one stored medicine, whose id comes from the launching intent. The medicine is loaded, the
 * form is filled, and the general or birth-control section is shown according to the medicine's
 * type. Most fields are filled through choice dialogs and date or time pickers rather than typing.
 * Every picker reports back to the shared onDateSet and onTimeSet callbacks, which work out which
 * field to update from the picker or from the visible section. Saving writes the medicine,
 * replaces its reminders, and then cancels and reschedules its alarms. Deleting asks for
 * confirmation first, and each way of finishing sets its own result code for the caller.
 */
package com.belnofen.android.view.MyMedicine;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.belnofen.android.R;
import com.belnofen.android.helper.AlarmManagerHelper;
import com.belnofen.android.helper.DateFormatter;
import com.belnofen.android.model.Medicine;
import com.belnofen.android.model.MedicineAlarm;
import com.belnofen.android.model.MedicineReminder;
import com.belnofen.android.view.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EditMedicineActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener
, TimePickerDialog.OnTimeSetListener {

    /**
     * The medicine being edited, loaded in getMedicineData. saveMedicine writes every form value
     * back into this object before calling update, so it must be non-null by the time any save or
     * delete handler runs.
     */
    private Medicine medicine;
    /**
     * Two separate date pickers share one listener, onDateSet. onDateSet tells them apart by
     * comparing DatePicker instances, so both must be kept as fields.
     */
    private DatePickerDialog datePickerDialogStartDate, datePickerDialogStartDateBirthControl;
    /**
     * Used only by the birth-control section. onTimeSet does not check which dialog fired; it
     * picks its branch from whichever section is visible.
     */
    private TimePickerDialog timePickerDialogReminderTimesBirthControl;
    // The birth-control reminder's time: now until a stored reminder or the picker sets it.
    private Calendar calendarBirthControlReminderTime = Calendar.getInstance();
    /**
     * Holds 24 slots, one per reminder row. Index i here matches index i in
     * listLinearLayoutAllReminderTimes, listTextViewAllReminderTimes and
     * listCalendarReminderTimes.
     */
    private List<TimePickerDialog> listTimePickerDialogReminderTimes;
    /**
     * The single start date shared by the general and birth-control start-date fields. onDateSet
     * changes it in place, and saveMedicine stores it back on the medicine.
     */
    private Calendar selectedCalendarStartDate;
    /**
     * One Calendar per reminder row, 24 in all. updateUI and onTimeSet replace slots with set(i,
     * ...), and saveMedicine reads the first N slots, where N is the times-per-day count.
     */
    private List<Calendar> listCalendarReminderTimes;
    /**
     * Zero-based index of the general reminder row whose time picker is open, or -1 when no row is
     * waiting for a time. It is set by the row click handlers and cleared after onTimeSet uses it.
     */
    private int clickedReminderIndex = -1;

    @BindView(R.id.editTextMedicineName)
    EditText editTextMedicineName;
    @BindView(R.id.radioButtonBirthControl)
    RadioButton radioButtonBirthControl;
    @BindView(R.id.radioButtonGeneral)
    RadioButton radioButtonGeneral;
    @BindView(R.id.linearLayoutGeneral)
    LinearLayout linearLayoutGeneral;
    @BindView(R.id.linearLayoutBirthControl)
    LinearLayout linearLayoutBirthControl;

    @BindView(R.id.editTextQuantityUnit)
    EditText editTextQuantityUnit;
    @BindView(R.id.editTextQuantityDecimal)
    EditText editTextQuantityDecimal;
    @BindView(R.id.editTextUnit)
    EditText editTextUnit;

    @BindView(R.id.editTextStartDate)
    EditText editTextStartDate;
    @BindView(R.id.radioButtonContinuous)
    RadioButton radioButtonContinuous;
    @BindView(R.id.radioButtonNumberOfDays)
    RadioButton radioButtonNumberOfDays;
    @BindView(R.id.relativeLayoutCountOfDays)
    RelativeLayout relativeLayoutCountOfDays;
    @BindView(R.id.textViewDayCount)
    TextView textViewDayCount;

    @BindView(R.id.editTextFrequency)
    EditText editTextFrequency;
    @BindView(R.id.linearLayoutSpecificDays)
    LinearLayout linearLayoutSpecificDays;
    /**
     * The order runs Sunday to Saturday. Position i in this list matches character i of the
     * intake-days string that updateUI reads and saveMedicine builds.
     */
    @BindViews({R.id.checkBoxSunday, R.id.checkBoxMonday, R.id.checkBoxTuesday,
            R.id.checkBoxWednesday, R.id.checkBoxThursday, R.id.checkBoxFriday, R.id.checkBoxSaturday})
    List<CheckBox> listCheckBoxAllDays;

    @BindView(R.id.linearLayoutDaysInterval)
    LinearLayout linearLayoutDaysInterval;
    @BindView(R.id.textViewDayIntervalCount)
    TextView textViewDayIntervalCount;
    @BindView(R.id.textViewIntervalSelectionOutput)
    TextView textViewIntervalSelectionOutput;

    @BindView(R.id.switchReminderGeneral)
    Switch switchReminderGeneral;
    @BindView(R.id.linearLayoutReminder)
    LinearLayout linearLayoutReminder;
    @BindView(R.id.linearLayoutReminderTime1)
    LinearLayout linearLayoutReminderTime1;
    @BindView(R.id.editTextTimesPerDay)
    EditText editTextTimesPerDay;
    /**
     * Twenty-four reminder rows, shown or hidden by setReminderTimesVisible and updateUI. The
     * count matches the 24 options of the times-per-day dialog.
     */
    @BindViews({R.id.linearLayoutReminderTime1, R.id.linearLayoutReminderTime2, R.id.linearLayoutReminderTime3,
            R.id.linearLayoutReminderTime4, R.id.linearLayoutReminderTime5, R.id.linearLayoutReminderTime6,
            R.id.linearLayoutReminderTime7, R.id.linearLayoutReminderTime8, R.id.linearLayoutReminderTime9,
            R.id.linearLayoutReminderTime10, R.id.linearLayoutReminderTime11, R.id.linearLayoutReminderTime12,
            R.id.linearLayoutReminderTime13, R.id.linearLayoutReminderTime14, R.id.linearLayoutReminderTime15,
            R.id.linearLayoutReminderTime16, R.id.linearLayoutReminderTime17, R.id.linearLayoutReminderTime18,
            R.id.linearLayoutReminderTime19, R.id.linearLayoutReminderTime20, R.id.linearLayoutReminderTime21,
            R.id.linearLayoutReminderTime22, R.id.linearLayoutReminderTime23, R.id.linearLayoutReminderTime24
    })
    List<LinearLayout> listLinearLayoutAllReminderTimes;

    /**
     * The time label in each reminder row. A click on label i opens picker i and records i in
     * clickedReminderIndex.
     */
    @BindViews({R.id.textViewReminderTime1, R.id.textViewReminderTime2, R.id.textViewReminderTime3,
            R.id.textViewReminderTime4, R.id.textViewReminderTime5, R.id.textViewReminderTime6,
            R.id.textViewReminderTime7, R.id.textViewReminderTime8, R.id.textViewReminderTime9,
            R.id.textViewReminderTime10, R.id.textViewReminderTime11, R.id.textViewReminderTime12,
            R.id.textViewReminderTime13, R.id.textViewReminderTime14, R.id.textViewReminderTime15,
            R.id.textViewReminderTime16, R.id.textViewReminderTime17, R.id.textViewReminderTime18,
            R.id.textViewReminderTime19, R.id.textViewReminderTime20, R.id.textViewReminderTime21,
            R.id.textViewReminderTime22, R.id.textViewReminderTime23, R.id.textViewReminderTime24})
    List<TextView> listTextViewAllReminderTimes;

    @BindView(R.id.editTextNote)
    EditText editTextNote;

    @BindView(R.id.editTextCycle)
    EditText editTextCycle;
    @BindView(R.id.editTextBirthControlStartDate)
    EditText editTextBirthControlStartDate;
    @BindView(R.id.editTextBirthControlReminderTime)
    EditText editTextBirthControlReminderTime;
    /**
     * Shown and hidden together with editTextBirthControlReminderTime when the birth-control
     * reminder switch changes.
     */
    @BindView(R.id.viewBirthControlReminderTime)
    View viewBirthControlReminderTime;

    /**
     * Builds the pickers and fills the 24 reminder slots. This must happen before updateUI, which
     * calls set(i, ...) on listCalendarReminderTimes and would fail on an empty list.
     */
    @Override
    public void setupVariables() {
        super.setupVariables();

        // The start-date picker opens on today's year, month and day.
        datePickerDialogStartDate = new DatePickerDialog(this, this, Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        listTimePickerDialogReminderTimes = new ArrayList<>();
        listCalendarReminderTimes = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 13);
        calendar.set(Calendar.MINUTE, 25);
        // The general reminder pickers open at 13:25 in 12-hour mode, because is24HourView is
        // false.
        TimePickerDialog targetDialog = new TimePickerDialog(this, this, 13, 25, false);
        // All 24 slots get the same dialog and the same Calendar instance. A slot is given its own
        // Calendar only when updateUI or onTimeSet replaces it with set(i, ...).
        for (int i = 0; i < 24; ++i) {
            listTimePickerDialogReminderTimes.add(targetDialog);
            listCalendarReminderTimes.add(calendar);
        }

        datePickerDialogStartDateBirthControl = new DatePickerDialog(this, this, Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // The birth-control reminder picker opens at the current hour and minute.
        timePickerDialogReminderTimesBirthControl = new TimePickerDialog(this, this,
                Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE), false);

    }

    /**
     * Sets up the input fields, loads the medicine into the form, and keeps the soft keyboard
     * hidden when the screen opens.
     */
    @Override
    public void setupUI() {
        super.setupUI();

        // Turning off focus-in-touch-mode means a tap on these fields is not taken as text entry.
        // The tap reaches their @OnClick handlers, which fill the fields through dialogs and
        // pickers.
        editTextQuantityUnit.setFocusableInTouchMode(false);
        editTextQuantityDecimal.setFocusableInTouchMode(false);
        editTextUnit.setFocusableInTouchMode(false);
        editTextStartDate.setFocusableInTouchMode(false);
        editTextFrequency.setFocusableInTouchMode(false);
        editTextTimesPerDay.setFocusableInTouchMode(false);
        editTextCycle.setFocusableInTouchMode(false);
        editTextBirthControlStartDate.setFocusableInTouchMode(false);
        editTextBirthControlReminderTime.setFocusableInTouchMode(false);

        getMedicineData();

        getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Reads the id extra and loads the medicine. If the extra is missing, the id defaults to -1.
     * When no medicine is found, the activity finishes with RESULT_CANCELED and returns early, so
     * updateUI never runs with a null medicine.
     */
    private void getMedicineData() {

        // 1. Read medicine id from intent
        long id = getIntent()
                .getLongExtra("id_of_object_reference_passed", -1L);

        // 2. Read medicine
        medicine = Medicine.getMedicine(id);
        if (medicine == null) {
            Toast.makeText(this,
                    "No medicine found with the given credentials",
                    Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        // 3. Update ui
        updateUI();
    }

    /**
     * Copies every stored value of the medicine into the form. The frequency, reminder and
     * birth-control parts depend on the stored values, so only some sections and rows end up
     * visible.
     */
    private void updateUI() {

        editTextMedicineName.setText(medicine.getName());

        (medicine.isGeneral() ? radioButtonGeneral : radioButtonBirthControl).setChecked(true);

        // Shows the general section or the birth-control section to match the stored type. The
        // other section is hidden.
        changeVisibilityBasedOnBaseMedicineType(medicine.isGeneral());

        editTextQuantityUnit.setText(medicine.getQuantityWholeNumber());
        editTextQuantityDecimal.setText(medicine.getQuantityDecimal());
        editTextUnit.setText(medicine.getQuantityUnitType());

        // The same Calendar feeds both start-date fields, so whichever section is shown displays
        // the same date.
        selectedCalendarStartDate = medicine.getStartDate();
        editTextStartDate.setText(DateFormatter.getFormattedDateOnly(selectedCalendarStartDate));
        editTextBirthControlStartDate.setText(DateFormatter
                .getFormattedDateOnly(selectedCalendarStartDate));

        (medicine.isContinuous() ? radioButtonContinuous : radioButtonNumberOfDays)
                .setChecked(true);
        // The day-count row is shown only when the medicine runs for a limited number of days.
        relativeLayoutCountOfDays.setVisibility((medicine.isContinuous() ? View.GONE : View.VISIBLE));
        textViewDayCount.setText(medicine.getLimitOfNumberOfDays());

        editTextFrequency.setText(medicine.getIntakeFrequency());
        // These strings must match the frequency dialog options exactly, or the day checkboxes and
        // interval views stay hidden.
        if (medicine.getIntakeFrequency().equals("Specific Days")) {
            linearLayoutSpecificDays.setVisibility(View.VISIBLE);
            // Each character stands for one day, Sunday first, with '1' meaning checked. For
            // example, "0100010" checks Monday and Friday. The loop reads seven characters.
            char[] intakeDaysCount = medicine.getIntakeDaysCount().toCharArray();
            for (int i = 0; i < listCheckBoxAllDays.size(); i++) {
                listCheckBoxAllDays.get(i).setChecked(intakeDaysCount[i] == '1');
            }
        } else if (medicine.getIntakeFrequency().equals("Days Interval")) {
            textViewDayIntervalCount.setText(medicine.getIntakeDaysCount());
            linearLayoutDaysInterval.setVisibility(View.VISIBLE);
            // Parses the stored interval count as a number to build the preview of upcoming
            // weekdays.
            setIntervalDaysText(Integer.valueOf(medicine.getIntakeDaysCount()));
        }

        // The birth-control switch has no bound field, so it is looked up by id. setChecked fires
        // the OnCheckedChanged handlers when the state changes, which shows or hides the matching
        // reminder views.
        switchReminderGeneral.setChecked(medicine.isReminderOn());
        ((Switch) findViewById(R.id.switchReminderBirthControl)).setChecked(medicine.isReminderOn());

        if (medicine.isReminderOn()) {
            // Each stored reminder fills the matching slot and row, and that row is made visible.
            // For example, three reminders fill slots 0 to 2, show rows 0 to 2, and set
            // times-per-day to "3".
            List<MedicineReminder> remindersOfMedicine = MedicineReminder
                    .getRemindersOfMedicine(medicine.getId());
            editTextTimesPerDay.setText(String.valueOf(remindersOfMedicine.size()));
            for (int i = 0; i < remindersOfMedicine.size(); ++i) {
                Calendar alarmTime = remindersOfMedicine.get(i).getAlarmTime();
                listCalendarReminderTimes.set(i, alarmTime);
                listTextViewAllReminderTimes.get(i).setText(DateFormatter
                        .getTimeOnly(alarmTime.get(Calendar.HOUR_OF_DAY), alarmTime.get(Calendar.MINUTE)));
                listLinearLayoutAllReminderTimes.get(i).setVisibility(View.VISIBLE);
            }
            // A birth-control medicine shows its one reminder in its own section.
            if (!remindersOfMedicine.isEmpty()) {
                // Works on a clone so that later picker changes to the birth-control time edit
                // this copy, not the reminder's own Calendar. The label reuses the text already
                // formatted for row 0.
                calendarBirthControlReminderTime = (Calendar) remindersOfMedicine.get(0).getAlarmTime().clone();
                editTextBirthControlReminderTime.setText(listTextViewAllReminderTimes.get(0).getText());
            }

        }

        // Note and cycle are shown as stored, whichever section is visible.
        editTextNote.setText(medicine.getNote());

        editTextCycle.setText(medicine.getCycle());

    }

    /**
     * Leaves without saving. No result is set here, so the caller gets the activity's default
     * result.
     */
    @OnClick(R.id.imageViewBack)
    void onClickedBack() {
        onBackPressed();
    }

    /**
     * Switching the type only swaps which section is visible. The medicine's stored type changes
     * only when saveMedicine reads radioButtonGeneral.
     */
    @OnClick({R.id.radioButtonGeneral, R.id.radioButtonBirthControl})
    void onRadioButtonClickedMedicineType(RadioButton radioButton) {
        boolean checked = radioButton.isChecked();

        switch (radioButton.getId()) {
            case R.id.radioButtonGeneral:
                if (checked) {
                    changeVisibilityBasedOnBaseMedicineType(true);
                }
                break;
            case R.id.radioButtonBirthControl:
                if (checked) {
                    changeVisibilityBasedOnBaseMedicineType(false);
                }
                break;
        }
    }

    /**
     * Sets the whole-number part of the quantity, from 0 to 9.
     */
    @OnClick(R.id.editTextQuantityUnit)
    void onClickedOnQuantityUnit() {
        final CharSequence[] options = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        new AlertDialog.Builder(this)
                .setTitle("Select quantity in unit")
                .setItems(options, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        editTextQuantityUnit.setText(options[which]);
                    }
                })
                .create().show();
    }

    /**
     * Sets the decimal part, which is stored apart from the whole number. For example, picking "1"
     * and ".50" stores "1" and ".50" for one and a half units.
     */
    @OnClick(R.id.editTextQuantityDecimal)
    void onClickedOnQuantityDecimal() {
        final CharSequence[] options = {".00", ".25", ".50", ".75"};
        new AlertDialog.Builder(this)
                .setTitle("Select quantity in decimal")
                .setItems(options, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        editTextQuantityDecimal.setText(options[which]);
                    }
                })
                .create().show();
    }

    /**
     * The chosen unit name is stored as plain text.
     */
    @OnClick(R.id.editTextUnit)
    void onClickedOnUnit() {
        final CharSequence[] options = {"Tablet", "Capsule", "Drops", "Teaspoon", "ml", "mg", "Spray"};
        new AlertDialog.Builder(this)
                .setTitle("Select unit type")
                .setItems(options, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        editTextUnit.setText(options[which]);
                    }
                })
                .create().show();
    }

    /**
     * The chosen date comes back through onDateSet.
     */
    @OnClick(R.id.editTextStartDate)
    void onClickedOnStartDate() {
        datePickerDialogStartDate.show();
    }

    /**
     * Only shows or hides the day-count row. The continuous flag is read from
     * radioButtonContinuous when saving.
     */
    @OnClick({R.id.radioButtonContinuous, R.id.radioButtonNumberOfDays})
    void onRadioButtonClickedDateType(RadioButton radioButton) {
        boolean checked = radioButton.isChecked();

        switch (radioButton.getId()) {
            case R.id.radioButtonContinuous:
                if (checked) {
                    relativeLayoutCountOfDays.setVisibility(View.GONE);
                }
                break;
            case R.id.radioButtonNumberOfDays:
                if (checked) {
                    relativeLayoutCountOfDays.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Steps the day count by one. It parses the label text on each click, so the label must always
     * hold a whole number.
     */
    @OnClick({R.id.imageViewMinus, R.id.imageViewPlus})
    void onPlusMinusClickedOnDateCount(ImageView imageView) {
        switch (imageView.getId()) {
            case R.id.imageViewMinus:
                // Minus stops at 0, so the count never goes negative.
                if (Integer.valueOf(textViewDayCount.getText().toString()) > 0) {
                    textViewDayCount.setText(String.valueOf(Integer.valueOf(textViewDayCount.getText().toString()) - 1));
                }
                break;
            case R.id.imageViewPlus:
                textViewDayCount.setText(String.valueOf(Integer.valueOf(textViewDayCount.getText().toString()) + 1));
                break;
        }
    }

    @OnClick(R.id.editTextFrequency)
    void onClickedOnMedicineIntakeFrequency() {
        // The option texts are stored as the frequency, and updateUI and saveMedicine compare
        // against "Specific Days" and "Days Interval". Changing a label here breaks those checks.
        final CharSequence[] options = {"Everyday", "As Needed", "Specific Days", "Days Interval"};
        new AlertDialog.Builder(this)
                .setTitle("Select frequency")
                .setItems(options, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        editTextFrequency.setText(options[which]);
                        // The option index decides which detail panel is shown. "Everyday" and "As
                        // Needed" (0 and 1) hide both panels, "Specific Days" (2) shows the day
                        // checkboxes, and "Days Interval" (3) shows the interval controls.
                        switch (which) {
                            case 0:
                            case 1:
                                linearLayoutSpecificDays.setVisibility(View.GONE);
                                linearLayoutDaysInterval.setVisibility(View.GONE);
                                break;
                            case 2:
                                linearLayoutSpecificDays.setVisibility(View.VISIBLE);
                                linearLayoutDaysInterval.setVisibility(View.GONE);
                                break;
                            case 3:
                                linearLayoutSpecificDays.setVisibility(View.GONE);
                                linearLayoutDaysInterval.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                })
                .create().show();
    }

    /**
     * Steps the interval by one day and refreshes the weekday preview after each click.
     */
    @OnClick({R.id.imageViewMinusInterval, R.id.imageViewPlusInterval})
    void onPlusMinusClickedOnDaysInterval(ImageView imageView) {
        switch (imageView.getId()) {
            case R.id.imageViewMinusInterval:
                // Minus stops at 2, so the interval never drops below every second day. The
                // preview is still refreshed when the value does not change.
                if (Integer.valueOf(textViewDayIntervalCount.getText().toString()) > 2) {
                    textViewDayIntervalCount.setText(String.valueOf(Integer.valueOf(textViewDayIntervalCount.getText().toString()) - 1));
                }
                setIntervalDaysText(Integer.valueOf(textViewDayIntervalCount.getText().toString()));
                break;
            case R.id.imageViewPlusInterval:
                textViewDayIntervalCount.setText(String.valueOf(Integer.valueOf(textViewDayIntervalCount.getText().toString()) + 1));
                setIntervalDaysText(Integer.valueOf(textViewDayIntervalCount.getText().toString()));
                break;
        }
    }

    /**
     * Shows the general reminder settings only while the switch is on.
     */
    @OnCheckedChanged(R.id.switchReminderGeneral)
    void onCheckedChangeReminderOff(boolean checked) {
        linearLayoutReminder.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    /**
     * The chosen count is shown, and that many reminder rows are made visible.
     */
    @OnClick(R.id.editTextTimesPerDay)
    void onClickedOnReminderTimesCount() {
        final CharSequence[] options = {"1", "2", "3", "4", "5", "6", "7", "8", "9",
                "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24",};
        new AlertDialog.Builder(this)
                .setTitle("Select times per day")
                .setItems(options, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        editTextTimesPerDay.setText(options[which]);
                        // which is zero-based, so choosing "3" passes 2 and shows rows 0, 1 and 2.
                        setReminderTimesVisible(which);
                    }
                })
                .create().show();
    }

    /**
     * Each of the 24 row handlers works the same way. It records its row index, then opens that
     * row's picker, and onTimeSet uses the recorded index to know which slot and label to update.
     */
    @OnClick(R.id.textViewReminderTime1)
    void onClickedReminderTimesSelection1() {
        clickedReminderIndex = 0;
        listTimePickerDialogReminderTimes.get(0).show();
    }

    @OnClick(R.id.textViewReminderTime2)
    void onClickedReminderTimesSelection2() {
        clickedReminderIndex = 1;
        listTimePickerDialogReminderTimes.get(1).show();
    }

    @OnClick(R.id.textViewReminderTime3)
    void onClickedReminderTimesSelection3() {
        clickedReminderIndex = 2;
        listTimePickerDialogReminderTimes.get(2).show();
    }

    @OnClick(R.id.textViewReminderTime4)
    void onClickedReminderTimesSelection4() {
        clickedReminderIndex = 3;
        listTimePickerDialogReminderTimes.get(3).show();
    }

    @OnClick(R.id.textViewReminderTime5)
    void onClickedReminderTimesSelection5() {
        clickedReminderIndex = 4;
        listTimePickerDialogReminderTimes.get(4).show();
    }

    @OnClick(R.id.textViewReminderTime6)
    void onClickedReminderTimesSelection6() {
        clickedReminderIndex = 5;
        listTimePickerDialogReminderTimes.get(5).show();
    }

    @OnClick(R.id.textViewReminderTime7)
    void onClickedReminderTimesSelection7() {
        clickedReminderIndex = 6;
        listTimePickerDialogReminderTimes.get(6).show();
    }

    @OnClick(R.id.textViewReminderTime8)
    void onClickedReminderTimesSelection8() {
        clickedReminderIndex = 7;
        listTimePickerDialogReminderTimes.get(7).show();
    }

    @OnClick(R.id.textViewReminderTime9)
    void onClickedReminderTimesSelection9() {
        clickedReminderIndex = 8;
        listTimePickerDialogReminderTimes.get(8).show();
    }

    @OnClick(R.id.textViewReminderTime10)
    void onClickedReminderTimesSelection10() {
        clickedReminderIndex = 9;
        listTimePickerDialogReminderTimes.get(9).show();
    }

    @OnClick(R.id.textViewReminderTime11)
    void onClickedReminderTimesSelection11() {
        clickedReminderIndex = 10;
        listTimePickerDialogReminderTimes.get(10).show();
    }

    @OnClick(R.id.textViewReminderTime12)
    void onClickedReminderTimesSelection12() {
        clickedReminderIndex = 11;
        listTimePickerDialogReminderTimes.get(11).show();
    }

    @OnClick(R.id.textViewReminderTime13)
    void onClickedReminderTimesSelection13() {
        clickedReminderIndex = 12;
        listTimePickerDialogReminderTimes.get(12).show();
    }

    @OnClick(R.id.textViewReminderTime14)
    void onClickedReminderTimesSelection14() {
        clickedReminderIndex = 13;
        listTimePickerDialogReminderTimes.get(13).show();
    }

    @OnClick(R.id.textViewReminderTime15)
    void onClickedReminderTimesSelection15() {
        clickedReminderIndex = 14;
        listTimePickerDialogReminderTimes.get(14).show();
    }

    @OnClick(R.id.textViewReminderTime16)
    void onClickedReminderTimesSelection16() {
        clickedReminderIndex = 15;
        listTimePickerDialogReminderTimes.get(15).show();
    }

    @OnClick(R.id.textViewReminderTime17)
    void onClickedReminderTimesSelection17() {
        clickedReminderIndex = 16;
        listTimePickerDialogReminderTimes.get(16).show();
    }

    @OnClick(R.id.textViewReminderTime18)
    void onClickedReminderTimesSelection18() {
        clickedReminderIndex = 17;
        listTimePickerDialogReminderTimes.get(17).show();
    }

    @OnClick(R.id.textViewReminderTime19)
    void onClickedReminderTimesSelection19() {
        clickedReminderIndex = 18;
        listTimePickerDialogReminderTimes.get(18).show();
    }

    @OnClick(R.id.textViewReminderTime20)
    void onClickedReminderTimesSelection20() {
        clickedReminderIndex = 19;
        listTimePickerDialogReminderTimes.get(19).show();
    }

    @OnClick(R.id.textViewReminderTime21)
    void onClickedReminderTimesSelection21() {
        clickedReminderIndex = 20;
        listTimePickerDialogReminderTimes.get(20).show();
    }

    @OnClick(R.id.textViewReminderTime22)
    void onClickedReminderTimesSelection22() {
        clickedReminderIndex = 21;
        listTimePickerDialogReminderTimes.get(21).show();
    }

    @OnClick(R.id.textViewReminderTime23)
    void onClickedReminderTimesSelection23() {
        clickedReminderIndex = 22;
        listTimePickerDialogReminderTimes.get(22).show();
    }

    @OnClick(R.id.textViewReminderTime24)
    void onClickedReminderTimesSelection24() {
        clickedReminderIndex = 23;
        listTimePickerDialogReminderTimes.get(23).show();
    }

    /**
     * The cycle option text is stored as chosen.
     */
    @OnClick(R.id.editTextCycle)
    void onClickedOnCycleCount() {
        final CharSequence[] options = {"21 + 7", "22 + 6", "23 + 5", "24 + 4", "26 + 2", "28", "35 + 7", "42 + 7"};
        new AlertDialog.Builder(this)
                .setTitle("Select cycle")
                .setItems(options, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        editTextCycle.setText(options[which]);
                    }
                })
                .create().show();
    }

    /**
     * The chosen date comes back through onDateSet, which writes it into the shared start-date
     * Calendar.
     */
    @OnClick(R.id.editTextBirthControlStartDate)
    void onClickedOnBirthControlStartDate() {
        datePickerDialogStartDateBirthControl.show();
    }

    /**
     * The time field and its companion view are shown only while the birth-control reminder is on.
     */
    @OnCheckedChanged(R.id.switchReminderBirthControl)
    void onCheckedChangeReminderOffBirthControl(boolean checked) {
        editTextBirthControlReminderTime.setVisibility(checked ? View.VISIBLE : View.GONE);
        viewBirthControlReminderTime.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    /**
     * The chosen time comes back through onTimeSet, in its birth-control branch.
     */
    @OnClick(R.id.editTextBirthControlReminderTime)
    void onClickedOnReminderTimeBirthControl() {
        timePickerDialogReminderTimesBirthControl.show();
    }

    /**
     * Exactly one of the two sections is visible at a time. onTimeSet depends on this to choose
     * its branch.
     */
    private void changeVisibilityBasedOnBaseMedicineType(boolean isGeneral) {
        if (isGeneral) {
            linearLayoutGeneral.setVisibility(View.VISIBLE);
            linearLayoutBirthControl.setVisibility(View.GONE);
        } else {
            linearLayoutGeneral.setVisibility(View.GONE);
            linearLayoutBirthControl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both date pickers end up here. The shared start-date Calendar is updated first, and then
     * only the field that belongs to the picker that fired is refreshed.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        selectedCalendarStartDate.set(Calendar.YEAR, year);
        selectedCalendarStartDate.set(Calendar.MONTH, month);
        selectedCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // This compares object identity with the general picker's DatePicker. Any other picker is
        // treated as the birth-control one.
        if (view == datePickerDialogStartDate.getDatePicker()) {
            editTextStartDate.setText(DateFormatter.getFormattedDateOnly(selectedCalendarStartDate));
        } else {
            editTextBirthControlStartDate.setText(DateFormatter.getFormattedDateOnly(selectedCalendarStartDate));
        }
    }

    /**
     * Previews the next four intake days as weekday names, starting today and stepping by the
     * interval. For example, with an interval of 3 and today a Monday, it shows "Monday, Thursday,
     * Sunday, Wednesday...". Each date is built from a fresh Calendar for today plus a multiple of
     * the interval.
     */
    private void setIntervalDaysText(int daysInterval) {
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.DAY_OF_MONTH, daysInterval);
        Calendar calendar3 = Calendar.getInstance();
        calendar3.add(Calendar.DAY_OF_MONTH, 2 * daysInterval);
        Calendar calendar4 = Calendar.getInstance();
        calendar4.add(Calendar.DAY_OF_MONTH, 3 * daysInterval);

        String text = DateFormatter.getWeekDayOnly(calendar1) + ", "
                + DateFormatter.getWeekDayOnly(calendar2) + ", "
                + DateFormatter.getWeekDayOnly(calendar3) + ", "
                + DateFormatter.getWeekDayOnly(calendar4) + "...";
        textViewIntervalSelectionOutput.setText(text);
    }

    /**
     * Shows rows 0 to indexOfLastVisible and hides the rest. For example, 0 shows only the first
     * row, and 23 shows all 24 rows.
     */
    public void setReminderTimesVisible(int indexOfLastVisible) {
        for (int i = 0; i < listLinearLayoutAllReminderTimes.size(); ++i) {
            listLinearLayoutAllReminderTimes.get(i).setVisibility(i <= indexOfLastVisible ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Handles every time picker. The branch is chosen by which section is visible, not by which
     * dialog fired.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        if (linearLayoutGeneral.getVisibility() == View.VISIBLE) {
            // A new Calendar is stored in the slot, so this row no longer shares the Calendar that
            // other slots were filled with. The index is then cleared so that no later callback
            // writes to this row by mistake.
            if (clickedReminderIndex >= 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                listCalendarReminderTimes.set(clickedReminderIndex, calendar);
                listTextViewAllReminderTimes.get(clickedReminderIndex).setText(DateFormatter.getTimeOnly(hourOfDay, minute));
                clickedReminderIndex = -1;
            }
        } else {
            // The birth-control time is changed in place on its own Calendar. This is the clone
            // made in updateUI, or the "now" instance if the medicine had no stored reminder.
            calendarBirthControlReminderTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendarBirthControlReminderTime.set(Calendar.MINUTE, minute);
            editTextBirthControlReminderTime.setText(DateFormatter.getTimeOnly(hourOfDay, minute));
        }
    }

    /**
     * The tick icon and the Done text both run the same save.
     */
    @OnClick(R.id.imageViewTick)
    void onClickedOnSaveMedicine() {
        saveMedicine();
    }

    @OnClick(R.id.textViewDone)
    void onClickedOnDone() {
        saveMedicine();
    }

    @OnClick(R.id.imageViewDelete)
    void onClickedDelete() {
        deleteMedicine();
    }

    /**
     * Checks the name, copies every form value into the medicine and updates it, then rebuilds the
     * reminders and alarms from the saved state. A blank or whitespace-only name stops the save
     * before anything is written.
     */
    private void saveMedicine() {

        if (editTextMedicineName.getText().toString().trim().equals("")) {
            Toast.makeText(this,
                    "Please enter a medicine name",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        medicine.setName(editTextMedicineName.getText().toString().trim());
        medicine.setGeneral(radioButtonGeneral.isChecked());
        medicine.setQuantityWholeNumber(editTextQuantityUnit.getText().toString().trim());
        medicine.setQuantityDecimal(editTextQuantityDecimal.getText().toString().trim());
        medicine.setQuantityUnitType(editTextUnit.getText().toString().trim());
        medicine.setQuantityUnitType(editTextUnit.getText().toString().trim());
        medicine.setStartDate(selectedCalendarStartDate);
        medicine.setContinuous(radioButtonContinuous.isChecked());
        medicine.setLimitOfNumberOfDays(textViewDayCount.getText().toString().trim());
        medicine.setIntakeFrequency(editTextFrequency.getText().toString().trim());
        // The intake-days value changes only for "Specific Days" (seven '0' or '1' characters,
        // Sunday first) or "Days Interval" (the interval count). For the other frequencies, the
        // stored value is left as it was.
        if (editTextFrequency.getText().toString().equals("Specific Days")) {
            String intakeDays = "";
            for (CheckBox checkBox : listCheckBoxAllDays) {
                intakeDays += (checkBox.isChecked()) ? "1" : "0";
            }
            medicine.setIntakeDaysCount(intakeDays);
        } else if (editTextFrequency.getText().toString().equals("Days Interval")) {
            medicine.setIntakeDaysCount(textViewDayIntervalCount.getText().toString());
        }
        // A birth-control medicine takes its reminder switch from its own section.
        medicine.setReminderOn(radioButtonGeneral.isChecked() ? switchReminderGeneral.isChecked()
                : ((Switch) findViewById(R.id.switchReminderBirthControl)).isChecked());
        medicine.setNote(editTextNote.getText().toString().trim());
        medicine.setCycle(editTextCycle.getText().toString().trim());

        // The medicine is updated before its reminders and alarms are rebuilt, so those steps work
        // from the saved values.
        medicine.update();

        // Reminder update
        MedicineReminder.removeRemindersOfMedicine(medicine.getId());
        // All existing reminders were removed just above. A birth-control medicine then gets one
        // reminder at its section's time, a general one gets one per counted row, and with
        // reminders off, none are saved.
        if (medicine.isReminderOn() && !medicine.isGeneral()) {
            // A birth-control medicine has one reminder, at the time chosen in its own section.
            MedicineReminder medicineReminder = new MedicineReminder();
            medicineReminder.setAlarmTime(calendarBirthControlReminderTime);
            medicineReminder.setMedicine(medicine);
            medicineReminder.save();
        } else if (medicine.isReminderOn()) {
            // Saves the first N slots, where N is the times-per-day count. For example, "3" saves
            // slots 0, 1 and 2 and ignores the rest, even if they hold times.
            for (int i = 0; i < Integer.valueOf(editTextTimesPerDay.getText().toString().trim()); i++) {
                MedicineReminder medicineReminder = new MedicineReminder();
                medicineReminder.setAlarmTime(listCalendarReminderTimes.get(i));
                medicineReminder.setMedicine(medicine);
                medicineReminder.save();
            }
        }

        // Alarm update
        AlarmManagerHelper.removeAlarmOfMedicine(this, MedicineAlarm.getAlarmsOfMedicine(medicine.getId()));
        // The scheduled alarms are cancelled using the list read before this call, which removes
        // the stored alarm rows. After that, new alarm rows are added for the medicine, read back,
        // and scheduled.
        MedicineAlarm.removeAlarmsOfMedicine(medicine.getId());
        MedicineAlarm.addMedicineAlarm(medicine);
        AlarmManagerHelper.setAlarmForMedicine(this, MedicineAlarm.getAlarmsOfMedicine(medicine.getId()));

        // Show toast & exit
        Toast.makeText(this,
                "Medicine successfully updated!",
                Toast.LENGTH_SHORT).show();
        // RESULT_OK tells the caller that the medicine was edited and saved.
        setResult(RESULT_OK);
        finish();

    }

    /**
     * Deletes the medicine only after the user confirms. Cancel passes a null listener, so it just
     * closes the dialog and the activity stays open.
     */
    private void deleteMedicine() {

        new AlertDialog.Builder(this)
                .setTitle("Delete medicine details")
                .setMessage("Are you sure you want to delete this medicine info? This " +
                        "operation can not be undone.")
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // 1. Delete medicine
                        Medicine.deleteMedicine(EditMedicineActivity.this, medicine);

                        // 2. Show toast & exit
                        Toast.makeText(EditMedicineActivity.this,
                                "Medicine successfully deleted",
                                Toast.LENGTH_SHORT).show();
                        // RESULT_FIRST_USER differs from RESULT_OK and RESULT_CANCELED. This
                        // lets the caller tell a deletion apart from an edit.
                        setResult(RESULT_FIRST_USER);
                        finish();
                    }
                })
                .setNegativeButton("Cancel", null).show();
    }

    /**
     * Returns the layout resource used by this screen.
     */
    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_edit_medicine;
    }

}
