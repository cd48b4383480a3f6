/*
 * Lets the user record a new temperature reading. The screen opens with the current date and time
 * in a read-only date field, and a picker can change it. Tick or Done checks the typed value and
 * stores a new Temperature. The picker helper holds the chosen date and time, and the field text
 * only displays it. On success the activity returns RESULT_OK and finishes; any failed check shows
 * a short toast and leaves the screen open.
 */
package com.belnofen.android.view.Temperature;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.android.R;
import com.belnofen.android.helper.DateFormatter;
import com.belnofen.android.helper.DateTimePickerHelper;
import com.belnofen.android.model.Temperature;
import com.belnofen.android.view.BaseActivity;

import java.util.Calendar;

public class AddTemperatureActivity extends BaseActivity implements DateTimePickerHelper.DateTimeSetListener {
    @BindView(R.id.editTextDateTime)
    EditText editTextDateTime;

    @BindView(R.id.editTextTemperature)
    EditText editTextTemperature;

    private DateTimePickerHelper dateTimePickerEntryDate;

    /**
     * Request code handed to the picker helper; onDateTimeSet receives it back but does not look
     * at it.
     */
    private static final int CODE_ENTRY_TIME = 255;

    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_add_temperature;
    }

    @Override
    public void setupVariables() {
        dateTimePickerEntryDate = new DateTimePickerHelper(this,
                CODE_ENTRY_TIME, false, this);
    }

    @Override
    public void setupUI() {
        // With touch focus off, the first tap on the date field runs the click handler that opens
        // the picker instead of focusing the field for typing.
        editTextDateTime.setFocusableInTouchMode(false);

        Calendar calendar = Calendar.getInstance();
        // Seeding the helper with the current time means getDateTime already has a value before
        // the user ever opens the picker, and the field shows that same moment.
        dateTimePickerEntryDate.setDateTime(calendar);
        editTextDateTime.setText(DateFormatter.
                getFormattedDateTimeWithoutWeekDayWithTwoDigitsDate(
                dateTimePickerEntryDate.getDateTime()));
    }

    @OnClick(R.id.imageViewBack)
    void onClickedBack() {
        onBackPressed();
    }

    @OnClick(R.id.editTextDateTime)
    void onClickedOnDateTime() {
        dateTimePickerEntryDate.show();
    }

    @Override
    public void onDateTimeSet(int requestCode, Calendar calendar) {
        editTextDateTime.setText(DateFormatter.
                getFormattedDateTimeWithoutWeekDayWithTwoDigitsDate(calendar));
    }

    @OnClick(R.id.imageViewTick)
    void onClickedOnTick() {
        addTemperature();
    }

    @OnClick(R.id.textViewDone)
    void onClickedOnDone() {
        addTemperature();
    }

    /**
     * Checks run in order: blank text, then a missing date, then number parsing. Each failure
     * toasts and returns before anything is saved. For example, "98.6" stores 98.6, while "  "
     * stops at the first check and "abc" stops at the parse.
     */
    private void addTemperature() {
        if (editTextTemperature.getText().toString().trim().equals("")) {
            Toast.makeText(this, "Please enter a temperature value",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        if (dateTimePickerEntryDate.getDateTime() == null) {
            Toast.makeText(this, "Please enter an entry date and time",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        Temperature temperature = new Temperature();
        try {
            temperature.setTempInFahrenheit(Double.valueOf(editTextTemperature.
                    getText().toString().trim()));
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Please enter a valid temperature value",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // The stored time is read from the helper, not parsed back from the field text.
        temperature.setEntryDateTime(dateTimePickerEntryDate.getDateTime());
        temperature.save();

        Toast.makeText(this, "Temperature successfully saved!",
                Toast.LENGTH_SHORT).show();

        setResult(RESULT_OK, new Intent());
        finish();
    }
}
