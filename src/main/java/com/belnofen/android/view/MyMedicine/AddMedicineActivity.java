/*
 * Collects one medicine entry from a form and saves it with its reminders and alarms. The form has
 * two sections, general and birth control, toggled by a radio pair. Most fields are read-only text
 * boxes that open a picker dialog and write the choice back as text. The activity is the listener
 * for every date and time picker, so onDateSet and onTimeSet work out which field to update from
 * shared state. On save, addMedicine reads the widgets' text back, stores a Medicine and its
 * MedicineReminder rows, then registers and schedules alarms for it.
 */
package com.belnofen.android.view.MyMedicine;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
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
import com.belnofen.android.helper.AppUtil;
import com.belnofen.android.helper.DateFormatter;
import com.belnofen.android.model.Medicine;
import com.belnofen.android.model.MedicineAlarm;
import com.belnofen.android.model.MedicineReminder;
import com.belnofen.android.model.RenataProduct;
import com.belnofen.android.view.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Because the activity is the single listener for all date and time dialogs, onDateSet tells its
 * two date pickers apart by DatePicker identity, and onTimeSet uses the visible section plus
 * clickedReminderIndex to find the slot to update.
 */
public class AddMedicineActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener {

    /**
     * Intent extra key; setupUI reads a string under this key and puts it in the name box, so a
     * caller can prefill the medicine name.
     */
    public static final String KEY_MEDICINE_NAME = "medicine_name";

    @OnClick(R.id.imageViewBack)
    void onClickedBack() {
        onBackPressed();
    }

    @BindView(R.id.autoCompleteTextViewMedicineName)
    AutoCompleteTextView autoCompleteTextViewMedicineName;
    @BindView(R.id.editTextQuantityUnit)
    EditText editTextQuantityUnit;
    @BindView(R.id.editTextQuantityDecimal)
    EditText editTextQuantityDecimal;
    @BindView(R.id.editTextUnit)
    EditText editTextUnit;
    @BindView(R.id.editTextStartDate)
    EditText editTextStartDate;
    @BindView(R.id.editTextFrequency)
    EditText editTextFrequency;
    @BindView(R.id.editTextTimesPerDay)
    EditText editTextTimesPerDay;
    @BindView(R.id.editTextNote)
    EditText editTextNote;
    @BindView(R.id.editTextCycle)
    EditText editTextCycle;

    /**
     * Index i here matches index i in listTextViewAllReminderTimes,
     * listTimePickerDialogReminderTimes and listCalendarReminderTimes; setReminderTimesVisible
     * shows a prefix of these rows.
     */
    @BindViews({R.id.linearLayoutReminderTime1, R.id.linearLayoutReminderTime2, R.id.linearLayoutReminderTime3, R.id.linearLayoutReminderTime4,
    R.id.linearLayoutReminderTime5, R.id.linearLayoutReminderTime6, R.id.linearLayoutReminderTime7, R.id.linearLayoutReminderTime8,
    R.id.linearLayoutReminderTime9, R.id.linearLayoutReminderTime10, R.id.linearLayoutReminderTime11, R.id.linearLayoutReminderTime12,
    R.id.linearLayoutReminderTime13, R.id.linearLayoutReminderTime14, R.id.linearLayoutReminderTime15, R.id.linearLayoutReminderTime16,
    R.id.linearLayoutReminderTime17, R.id.linearLayoutReminderTime18, R.id.linearLayoutReminderTime19, R.id.linearLayoutReminderTime20,
    R.id.linearLayoutReminderTime21, R.id.linearLayoutReminderTime22, R.id.linearLayoutReminderTime23, R.id.linearLayoutReminderTime24})
    List<LinearLayout> listLinearLayoutAllReminderTimes;

    /**
     * Labels for the 24 reminder rows, filled from listCalendarReminderTimes in setupUI and
     * updated one at a time in onTimeSet.
     */
    @BindViews({R.id.textViewReminderTime1, R.id.textViewReminderTime2, R.id.textViewReminderTime3, R.id.textViewReminderTime4,
            R.id.textViewReminderTime5, R.id.textViewReminderTime6, R.id.textViewReminderTime7, R.id.textViewReminderTime8,
            R.id.textViewReminderTime9, R.id.textViewReminderTime10, R.id.textViewReminderTime11, R.id.textViewReminderTime12,
            R.id.textViewReminderTime13, R.id.textViewReminderTime14, R.id.textViewReminderTime15, R.id.textViewReminderTime16,
            R.id.textViewReminderTime17, R.id.textViewReminderTime18, R.id.textViewReminderTime19, R.id.textViewReminderTime20,
            R.id.textViewReminderTime21, R.id.textViewReminderTime22, R.id.textViewReminderTime23, R.id.textViewReminderTime24})
    List<TextView> listTextViewAllReminderTimes;

    /**
     * Sunday first; addMedicine walks this list in order to build one flag character per day, so
     * the order of ids sets the meaning of each position.
     */
    @BindViews({R.id.checkBoxSunday, R.id.checkBoxMonday, R.id.checkBoxTuesday, R.id.checkBoxWednesday,
    R.id.checkBoxThursday, R.id.checkBoxFriday, R.id.checkBoxSaturday})
    List<CheckBox> listCheckBoxAllDays;

    @BindView(R.id.linearLayoutSpecificDays)
    LinearLayout linearLayoutSpecificDays;
    @BindView(R.id.linearLayoutDaysInterval)
    LinearLayout linearLayoutDaysInterval;

    /**
     * Holds the day limit as integer text that the plus and minus handlers parse and rewrite;
     * addMedicine stores it as text.
     */
    @BindView(R.id.textViewDayCount)
    TextView textViewDayCount;
    /**
     * Holds the interval length as integer text, kept at 2 or more by the minus handler and used
     * to redraw the weekday preview.
     */
    @BindView(R.id.textViewDayIntervalCount)
    TextView textViewDayIntervalCount;
    @BindView(R.id.textViewIntervalSelectionOutput)
    TextView textViewIntervalSelectionOutput;

    @OnCheckedChanged(R.id.switchReminderGeneral)
    void onCheckedChangeReminderOff(boolean isChecked) {
        // The reminder time rows appear only while the general reminder switch is on.
        linearLayoutReminder.setVisibility((isChecked == true) ? View.VISIBLE: View.GONE);
    }

    @OnCheckedChanged(R.id.switchReminderBirthControl)
    void onCheckedChangeReminderOffBirthControl(boolean isChecked) {
        // The reminder time box and its companion view are shown or hidden together with the
        // birth-control switch.
        editTextBirthControlReminderTime.setVisibility((isChecked == true) ? View.VISIBLE: View.GONE);
        viewBirthControlReminderTime.setVisibility(((isChecked == true) ? View.VISIBLE: View.GONE));
    }

    @BindView(R.id.linearLayoutGeneral)
    LinearLayout linearLayoutGeneral;
    @BindView(R.id.linearLayoutBirthControl)
    LinearLayout linearLayoutBirthControl;

    @BindView(R.id.linearLayoutReminder)
    LinearLayout linearLayoutReminder;

    /**
     * Same layout id as the first entry of listLinearLayoutAllReminderTimes.
     */
    @BindView(R.id.linearLayoutReminderTime1)
    LinearLayout linearLayoutReminderTime1;

    @BindView(R.id.relativeLayoutCountOfDays)
    RelativeLayout relativeLayoutCountOfDays;

    @BindView(R.id.radioButtonGeneral)
    RadioButton radioButtonGeneral;
    @BindView(R.id.radioButtonContinuous)
    RadioButton radioButtonContinuous;

    @BindView(R.id.switchReminderGeneral)
    Switch switchReminderGeneral;

    @OnClick({R.id.radioButtonGeneral, R.id.radioButtonBirthControl})
    void onRadioButtonClickedMedicineType(RadioButton radioButton) {
        // A click handler can fire on an already checked button, so the section is switched only
        // when the clicked button ends up checked.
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

    @BindView(R.id.editTextBirthControlStartDate)
    EditText editTextBirthControlStartDate;
    @BindView(R.id.editTextBirthControlReminderTime)
    EditText editTextBirthControlReminderTime;

    @BindView(R.id.viewBirthControlReminderTime)
    View viewBirthControlReminderTime;

    @OnClick(R.id.editTextQuantityUnit)
    void onClickedOnQuantityUnit() {
        // Whole-number part of the dose; the chosen digit is written as text and stored separately
        // from the decimal part.
        final CharSequence[] items = {"0", "1", "2", "3", "4","5","6","7","8","9"};

        // Creating and Building the Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select quantity in unit");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                editTextQuantityUnit.setText(items[which]);
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @OnClick(R.id.editTextQuantityDecimal)
    void onClickedOnQuantityDecimal() {
        // Fractional part of the dose, kept as its own text, so "2" and ".50" together read as two
        // and a half units.
        final CharSequence[] items = {".00", ".25", ".50", ".75"};

        // Creating and Building the Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select quantity in decimal");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                editTextQuantityDecimal.setText(items[which]);
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @OnClick(R.id.editTextUnit)
    void onClickedOnUnit() {
        // The chosen label is stored as plain text in the unit type field.
        final CharSequence[] items = {"Tablet", "Capsule", "Drops","Teaspoon","ml","mg","Spray"};

        // Creating and Building the Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select unit type");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                editTextUnit.setText(items[which]);
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Start date shared by both sections; setupUI sets it to now, and either date picker changes
     * its year, month and day in place.
     */
    private Calendar selectedCalendarStartDate;

    @OnClick(R.id.editTextStartDate)
    void onClickedOnStartDate() {
        // The dialog is built in setupVariables, which has to have run before this click.
        datePickerDialogStartDate.show();
    }

    @OnClick({R.id.radioButtonContinuous, R.id.radioButtonNumberOfDays})
    void onRadioButtonClickedDateType(RadioButton radioButton) {
        boolean checked = radioButton.isChecked();
        switch (radioButton.getId()) {
            // Continuous hides the day-count row; a count of days shows it.
            case R.id.radioButtonContinuous:
                if (checked)
                    relativeLayoutCountOfDays.setVisibility(View.GONE);
                break;
            case R.id.radioButtonNumberOfDays:
                if (checked)
                    relativeLayoutCountOfDays.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.imageViewPlus, R.id.imageViewMinus})
    void onPlusMinusClickedOnDateCount(ImageView imageView) {
        switch (imageView.getId()) {
            case R.id.imageViewMinus:
                // Minus stops at 0, so "3" becomes "2" but "0" stays; plus below has no upper
                // bound.
                if(Integer.valueOf(textViewDayCount.getText().toString())>0) {
                    textViewDayCount.setText(String.valueOf(Integer.valueOf(textViewDayCount.getText().toString()) - 1));
                }
                break;
            case R.id.imageViewPlus:
                textViewDayCount.setText(String.valueOf(Integer.valueOf(textViewDayCount.getText().toString())+1));
                break;
        }
    }

    @OnClick(R.id.editTextFrequency)
    void onClickedOnMedicineIntakeFrequency() {
        // The selected text is compared with the literals "Specific Days" and "Days Interval" in
        // addMedicine, so renaming an item here changes what gets saved.
        final CharSequence[] items = {"Everyday", "As Needed", "Specific Days","Days Interval"};

        // Creating and Building the Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select frequency");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                editTextFrequency.setText(items[which]);

                // The branch follows the item index: 0 and 1 hide both extra rows, 2 shows weekday
                // boxes, 3 shows the interval counter.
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
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @OnClick({R.id.imageViewPlusInterval, R.id.imageViewMinusInterval})
    void onPlusMinusClickedOnDaysInterval(ImageView imageView) {
        switch (imageView.getId()) {
            case R.id.imageViewMinusInterval:
                // Minus never goes below 2: "3" becomes "2", "2" stays; the preview is redrawn
                // either way from the value now shown.
                if(Integer.valueOf(textViewDayIntervalCount.getText().toString())>2) {
                    textViewDayIntervalCount.setText(String.valueOf(Integer.valueOf(textViewDayIntervalCount.getText().toString()) - 1));
                }
                setIntervalDaysText(Integer.valueOf(textViewDayIntervalCount.getText().toString()));
                break;
            case R.id.imageViewPlusInterval:
                // Plus has no upper bound; after "4" becomes "5", the preview shows today and the
                // days 5, 10 and 15 days ahead.
                textViewDayIntervalCount.setText(String.valueOf(Integer.valueOf(textViewDayIntervalCount.getText().toString())+1));
                setIntervalDaysText(Integer.valueOf(textViewDayIntervalCount.getText().toString()));
                break;
        }
    }

    @OnClick(R.id.editTextTimesPerDay)
    void onClickedOnReminderTimesCount() {
        // Counts 1 to 24, one per reminder row; the label at index which is the number which + 1.
        final CharSequence[] items = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
                "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24"};

        // Creating and Building the Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select times per day");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                editTextTimesPerDay.setText(items[which]);

                // Passing the zero-based index works because setReminderTimesVisible shows rows 0
                // through which: choosing "3" (which = 2) shows rows 0, 1 and 2.
                setReminderTimesVisible(which);
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @OnClick(R.id.linearLayoutReminderTime1)
    void onClickedReminderTimesSelection1() {
        // Remembering the slot lets onTimeSet write the picked time into the right calendar and
        // label; onTimeSet resets it to -1 afterwards.
        clickedReminderIndex = 0;
        listTimePickerDialogReminderTimes.get(clickedReminderIndex).show();
    }
    @OnClick(R.id.linearLayoutReminderTime2)
    void onClickedReminderTimesSelection2() {
        clickedReminderIndex = 1;
        listTimePickerDialogReminderTimes.get(clickedReminderIndex).show();
    }
    @OnClick(R.id.linearLayoutReminderTime3)
    void onClickedReminderTimesSelection3() {
        clickedReminderIndex = 2;
        listTimePickerDialogReminderTimes.get(clickedReminderIndex).show();
    }
    @OnClick(R.id.linearLayoutReminderTime4)
    void onClickedReminderTimesSelection4() {
        clickedReminderIndex = 3;
        listTimePickerDialogReminderTimes.get(clickedReminderIndex).show();
    }
    @OnClick(R.id.linearLayoutReminderTime5)
    void onClickedReminderTimesSelection5() {
        clickedReminderIndex = 4;
        listTimePickerDialogReminderTimes.get(clickedReminderIndex).show();
    }
    @OnClick(R.id.linearLayoutReminderTime6)
    void onClickedReminderTimesSelection6() {
        clickedReminderIndex = 5;
        listTimePickerDialogReminderTimes.get(clickedReminderIndex).show();
    }
    @OnClick(R.id.linearLayoutReminderTime7)
    void onClickedReminderTimesSelection7() {
        clickedReminderIndex = 6;
        listTimePickerDialogReminderTimes.get(clickedReminderIndex).show();
    }
    @OnClick(R.id.linearLayoutReminderTime8)
    void onClickedReminderTimesSelection8() {
        clickedReminderIndex = 7;
        listTimePickerDialogReminderTimes.get(clickedReminderIndex).show();
    }
    @OnClick(R.id.linearLayoutReminderTime9)
    void onClickedReminderTimesSelection9() {
        clickedReminderIndex = 8;
        listTimePickerDialogReminderTimes.get(clickedReminderIndex).show();
    }
    @OnClick(R.id.linearLayoutReminderTime10)
    void onClickedReminderTimesSelection10() {
        clickedReminderIndex = 9;
        listTimePickerDialogReminderTimes.get(clickedReminderIndex).show();
    }
    @OnClick(R.id.linearLayoutReminderTime11)
    void onClickedReminderTimesSelection11() {
        clickedReminderIndex = 10;
        listTimePickerDialogReminderTimes.get(clickedReminderIndex).show();
    }
    @OnClick(R.id.linearLayoutReminderTime12)
    void onClickedReminderTimesSelection12() {
        clickedReminderIndex = 11;
        listTimePickerDialogReminderTimes.get(clickedReminderIndex).show();
    }
    @OnClick(R.id.linearLayoutReminderTime13)
    void onClickedReminderTimesSelection13() {
        clickedReminderIndex = 12;
        listTimePickerDialogReminderTimes.get(clickedReminderIndex).show();
    }
    @OnClick(R.id.linearLayoutReminderTime14)
    void onClickedReminderTimesSelection14() {
        clickedReminderIndex = 13;
        listTimePickerDialogReminderTimes.get(clickedReminderIndex).show();
    }
    @OnClick(R.id.linearLayoutReminderTime15)
    void onClickedReminderTimesSelection15() {
        clickedReminderIndex = 14;
        listTimePickerDialogReminderTimes.get(clickedReminderIndex).show();
    }
    @OnClick(R.id.linearLayoutReminderTime16)
    void onClickedReminderTimesSelection16() {
        clickedReminderIndex = 15;
        listTimePickerDialogReminderTimes.get(clickedReminderIndex).show();
    }
    @OnClick(R.id.linearLayoutReminderTime17)
    void onClickedReminderTimesSelection17() {
        clickedReminderIndex = 16;
        listTimePickerDialogReminderTimes.get(clickedReminderIndex).show();
    }
    @OnClick(R.id.linearLayoutReminderTime18)
    void onClickedReminderTimesSelection18() {
        clickedReminderIndex = 17;
        listTimePickerDialogReminderTimes.get(clickedReminderIndex).show();
    }
    @OnClick(R.id.linearLayoutReminderTime19)
    void onClickedReminderTimesSelection19() {
        clickedReminderIndex = 18;
        listTimePickerDialogReminderTimes.get(clickedReminderIndex).show();
    }
    @OnClick(R.id.linearLayoutReminderTime20)
    void onClickedReminderTimesSelection20() {
        clickedReminderIndex = 19;
        listTimePickerDialogReminderTimes.get(clickedReminderIndex).show();
    }
    @OnClick(R.id.linearLayoutReminderTime21)
    void onClickedReminderTimesSelection21() {
        clickedReminderIndex = 20;
        listTimePickerDialogReminderTimes.get(clickedReminderIndex).show();
    }
    @OnClick(R.id.linearLayoutReminderTime22)
    void onClickedReminderTimesSelection22() {
        clickedReminderIndex = 21;
        listTimePickerDialogReminderTimes.get(clickedReminderIndex).show();
    }
    @OnClick(R.id.linearLayoutReminderTime23)
    void onClickedReminderTimesSelection23() {
        clickedReminderIndex = 22;
        listTimePickerDialogReminderTimes.get(clickedReminderIndex).show();
    }
    @OnClick(R.id.linearLayoutReminderTime24)
    void onClickedReminderTimesSelection24() {
        clickedReminderIndex = 23;
        listTimePickerDialogReminderTimes.get(clickedReminderIndex).show();
    }

    @OnClick(R.id.editTextCycle)
    void onClickedOnCycleCount() {
        // Each cycle choice is kept only as its label text in the cycle field.
        final CharSequence[] items = {"21 + 7", "22 + 6", "23 + 5", "24 + 4", "26 + 2", "28", "35 + 7", "42 + 7"};

        // Creating and Building the Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select cycle");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                editTextCycle.setText(items[which]);
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @OnClick(R.id.editTextBirthControlStartDate)
    void onClickedOnBirthControlStartDate() {
        // This dialog also reports through onDateSet, which tells it apart from the general
        // start-date dialog by its DatePicker.
        datePickerDialogStartDateBirthControl.show();
    }

    @OnClick(R.id.editTextBirthControlReminderTime)
    void onClickedOnReminderTimeBirthControl() {
        timePickerDialogReminderTimesBirthControl.show();
    }

    @OnClick(R.id.buttonAddDiary)
    void onClickedOnAddMedicine() {
        // Both the add button and the done text run the same save path.
        addMedicine();
    }

    @OnClick(R.id.textViewDone)
    void onClickedOnDone() {
        addMedicine();
    }

    private void addMedicine() {
        // The only field that is checked: a blank or all-space name shows a toast and nothing is
        // saved.
        if(autoCompleteTextViewMedicineName.getText().toString().trim().equals("")) {
            Toast.makeText(this, "Please enter a medicine name", Toast.LENGTH_SHORT).show();
            return;
        }

        Medicine medicine = new Medicine();
        medicine.setName(autoCompleteTextViewMedicineName.getText().toString().trim());
        // The general radio button alone decides the type; unchecked means birth control.
        medicine.setGeneral(radioButtonGeneral.isChecked());
        medicine.setQuantityWholeNumber(editTextQuantityUnit.getText().toString().trim());
        medicine.setQuantityDecimal(editTextQuantityDecimal.getText().toString().trim());
        medicine.setQuantityUnitType(editTextUnit.getText().toString().trim());
        // The same calendar object both date pickers write to, so it holds whichever start date
        // was set last.
        medicine.setStartDate(selectedCalendarStartDate);
        medicine.setContinuous(radioButtonContinuous.isChecked());
        // The day count text is stored even when the continuous option is chosen.
        medicine.setLimitOfNumberOfDays(textViewDayCount.getText().toString().trim());
        medicine.setIntakeFrequency(editTextFrequency.getText().toString().trim());

        // Days are stored only for the two frequencies that need them; for the others the intake
        // days value is left unset.
        if(editTextFrequency.getText().toString().equals("Specific Days")) {
            // One "1"/"0" flag per weekday, starting with Sunday
            String strIntakeDays = "";
            for (CheckBox checkBox: listCheckBoxAllDays) {
                // With Monday and Wednesday checked this builds "0101000".
                strIntakeDays += checkBox.isChecked() ? "1":"0";
            }
            medicine.setIntakeDaysCount(strIntakeDays);
        } else if (editTextFrequency.getText().toString().equals("Days Interval")) {
            // For an interval the field holds the interval length, for example "3".
            medicine.setIntakeDaysCount(textViewDayIntervalCount.getText().toString());
        }

        // A birth-control medicine takes its reminder switch from its own section.
        medicine.setReminderOn(radioButtonGeneral.isChecked() ? switchReminderGeneral.isChecked()
                : ((Switch) findViewById(R.id.switchReminderBirthControl)).isChecked());
        // Note and cycle are stored for both medicine types, even though the cycle picker belongs
        // to the birth-control section.
        medicine.setNote(editTextNote.getText().toString().trim());
        medicine.setCycle(editTextCycle.getText().toString().trim());

        // The millisecond clock is cast to int, which keeps only its low 32 bits, so the id can be
        // negative.
        medicine.setAlarmId((int)System.currentTimeMillis());

        // The medicine is saved before its reminders are created, and each reminder is linked to
        // this saved object.
        medicine.save();

        if(medicine.isReminderOn() && !medicine.isGeneral()) {
            // A birth-control medicine has one reminder, at the time chosen in its own section.
            MedicineReminder medicineReminder = new MedicineReminder();
            // The calendar holds the date it was created with, and onTimeSet changes only its hour
            // and minute.
            medicineReminder.setAlarmTime(calendarBirthControlReminderTime);
            medicineReminder.setMedicine(medicine);
            medicineReminder.save();
        } else if(medicine.isReminderOn()) {
            // The count is parsed from the times-per-day text, and the first that many calendars
            // are used; picking "3" saves the times from slots 0, 1 and 2.
            for(int i=0;i<Integer.valueOf(editTextTimesPerDay.getText().toString().trim());i++) {
                MedicineReminder medicineReminder = new MedicineReminder();
                medicineReminder.setAlarmTime(listCalendarReminderTimes.get(i));
                medicineReminder.setMedicine(medicine);
                medicineReminder.save();
            }
        }

        // Alarms are registered only after all reminders are saved, then read back by the
        // medicine's id and handed to AlarmManagerHelper with this activity as context.
        MedicineAlarm.addMedicineAlarm(medicine);

        AlarmManagerHelper.setAlarmForMedicine(this, MedicineAlarm.getAlarmsOfMedicine(medicine.getId()));


        Toast.makeText(this, "Your Medicine has been successfully added!", Toast.LENGTH_SHORT).show();
        Intent returnIntent = new Intent();
        // An empty result intent with RESULT_OK tells the caller that an entry was added before
        // the screen closes.
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Exactly one section is visible at a time; onTimeSet relies on the general section's
     * visibility to route the time it receives.
     */
    private void changeVisibilityBasedOnBaseMedicineType(boolean isGeneral) {
        if(isGeneral) {
            linearLayoutGeneral.setVisibility(View.VISIBLE);
            linearLayoutBirthControl.setVisibility(View.GONE);
        } else {
            linearLayoutGeneral.setVisibility(View.GONE);
            linearLayoutBirthControl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both use this activity as their listener, so onDateSet has to compare DatePickers to know
     * which text box to update.
     */
    private DatePickerDialog datePickerDialogStartDate;
    private DatePickerDialog datePickerDialogStartDateBirthControl;

    @Override
    public void setupVariables() {
        super.setupVariables();

        // Opens on today's date.
        datePickerDialogStartDate = new DatePickerDialog(this, this, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

        listTimePickerDialogReminderTimes = new ArrayList<TimePickerDialog>();
        listCalendarReminderTimes = new ArrayList<Calendar>();

        // Default reminder time is 13:25, matching the dialog's initial hour and minute below.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 13);
        calendar.set(Calendar.MINUTE, 25);
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, this, 13, 25, false);

        // The same dialog and the same calendar object are added 24 times; onTimeSet replaces a
        // slot's calendar with a new one instead of changing the shared one, so other slots keep
        // 13:25.
        for (int i=0;i<24;i++) {
            listTimePickerDialogReminderTimes.add(timePickerDialog);
            listCalendarReminderTimes.add(calendar);
        }

        datePickerDialogStartDateBirthControl = new DatePickerDialog(this, this, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // Opens at the current hour and minute, in 12-hour mode like the general reminder dialog.
        timePickerDialogReminderTimesBirthControl = new TimePickerDialog(this, this, Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE), false);
    }

    @Override
    public void setupUI() {
        super.setupUI();

        // Without touch focus, tapping these boxes does not start text input, so the click handler
        // opens its picker and the text comes only from the picker.
        editTextQuantityUnit.setFocusableInTouchMode(false);
        editTextQuantityDecimal.setFocusableInTouchMode(false);
        editTextUnit.setFocusableInTouchMode(false);
        editTextStartDate.setFocusableInTouchMode(false);
        editTextFrequency.setFocusableInTouchMode(false);
        editTextTimesPerDay.setFocusableInTouchMode(false);
        editTextCycle.setFocusableInTouchMode(false);
        editTextBirthControlStartDate.setFocusableInTouchMode(false);
        editTextBirthControlReminderTime.setFocusableInTouchMode(false);

        // Suggestions load before the intent's name is set below, so a prefilled name can show
        // matching suggestions.
        setupListOfProductsForSuggestion();

        // All 24 labels start from their calendars, 13:25 at first.
        for (int i=0;i<24;i++) {
            Calendar calendar = listCalendarReminderTimes.get(i);
            listTextViewAllReminderTimes.get(i).setText(DateFormatter.getTimeOnly(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));
        }

        // The interval counter is meant to start at 2, so the preview starts at today plus every 2
        // days.
        setIntervalDaysText(2);

        // Shows rows 0 and 1, two reminder rows at first.
        setReminderTimesVisible(1);

        // A fresh calendar for now is the default start date for both sections.
        selectedCalendarStartDate = Calendar.getInstance();
        editTextStartDate.setText(DateFormatter.getFormattedDateOnly(selectedCalendarStartDate));
        editTextBirthControlStartDate.setText(DateFormatter.getFormattedDateOnly(selectedCalendarStartDate));

        AppUtil.hideKeyboard(this);

        String medicineName = getIntent().getStringExtra(AddMedicineActivity.KEY_MEDICINE_NAME);
        autoCompleteTextViewMedicineName.setText(medicineName);
    }

    private void setupListOfProductsForSuggestion() {
        // Product names become the suggestion source for the name box.
        List<RenataProduct> listProduct = RenataProduct.getAllProductNames();

        String productNames[] = new String[listProduct.size()];
        for (int i=0;i<listProduct.size();i++) {
            productNames[i] = listProduct.get(i).getProductName();
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                (this,android.R.layout.select_dialog_item,productNames);

        // Suggestions start after a single typed character.
        autoCompleteTextViewMedicineName.setThreshold(1);
        autoCompleteTextViewMedicineName.setAdapter(adapter);
    }

    /**
     * Writes a preview of the first four intake days: today and 1, 2 and 3 intervals later; with
     * days = 3 these are today, +3, +6 and +9 days, shown as weekday names followed by "...".
     */
    private void setIntervalDaysText(int days) {
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.DATE, days);
        Calendar calendar3 = Calendar.getInstance();
        calendar3.add(Calendar.DATE, days + days);
        Calendar calendar4 = Calendar.getInstance();
        calendar4.add(Calendar.DATE, days + days + days);

        textViewIntervalSelectionOutput.setText(DateFormatter.getWeekDayOnly(calendar1) + ", " + DateFormatter.getWeekDayOnly(calendar2) + ", "
        + DateFormatter.getWeekDayOnly(calendar3) + ", " + DateFormatter.getWeekDayOnly(calendar4) + "...");
    }

    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_add_medicine;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Only the date fields are set, so the calendar keeps the time of day it had when setupUI
        // created it.
        selectedCalendarStartDate.set(Calendar.YEAR, year);
        selectedCalendarStartDate.set(Calendar.MONTH, month);
        selectedCalendarStartDate.set(Calendar.DAY_OF_MONTH, day);

        // Identity of the picker decides which text box shows the date; both branches read the
        // same shared calendar.
        if(datePicker == datePickerDialogStartDate.getDatePicker()) {
            editTextStartDate.setText(DateFormatter.getFormattedDateOnly(selectedCalendarStartDate));
        } else {
            editTextBirthControlStartDate.setText(DateFormatter.getFormattedDateOnly(selectedCalendarStartDate));
        }
    }

    private TimePickerDialog timePickerDialogReminderTimesBirthControl;
    // Starts where its picker opens, at the current time.
    private Calendar calendarBirthControlReminderTime = Calendar.getInstance();
    /**
     * One dialog per reminder row, picked by index from the row click handlers.
     */
    private List<TimePickerDialog> listTimePickerDialogReminderTimes;
    /**
     * Reminder time for each of the 24 rows, read in order by addMedicine up to the times-per-day
     * count.
     */
    private List<Calendar> listCalendarReminderTimes;
    /**
     * Row whose time picker is open, or -1 when none; set by the row click handlers and cleared in
     * onTimeSet.
     */
    private int clickedReminderIndex = -1;

    /**
     * Shows rows 0 through times, which is times + 1 rows, and hides the rest: times = 0 shows a
     * single row.
     */
    public void setReminderTimesVisible(int times) {
        for(int i=0;i<listLinearLayoutAllReminderTimes.size(); i++) {
            listLinearLayoutAllReminderTimes.get(i).setVisibility((i<=times) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // Both kinds of time dialog report here, so the visible section decides whether the time
        // goes to a reminder row or to the birth-control time.
        if(linearLayoutGeneral.getVisibility() == View.VISIBLE) {
            // A time that arrives with no row chosen is ignored.
            if(clickedReminderIndex>=0) {
                // A new calendar for today with the picked hour and minute replaces the slot's
                // entry, so the calendar shared by the other default slots is left as it was.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                listCalendarReminderTimes.set(clickedReminderIndex, calendar);
                listTextViewAllReminderTimes.get(clickedReminderIndex).setText(DateFormatter.getTimeOnly(hourOfDay, minute));
                clickedReminderIndex = -1;
            }
        } else {
            // The birth-control calendar is changed in place, keeping the date it was created
            // with.
            calendarBirthControlReminderTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendarBirthControlReminderTime.set(Calendar.MINUTE, minute);
            editTextBirthControlReminderTime.setText(DateFormatter.getTimeOnly(hourOfDay, minute));
        }
    }
}
