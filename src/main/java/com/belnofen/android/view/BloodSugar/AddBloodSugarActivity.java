/*
 * Lets the user record a new blood sugar reading. The screen shows the current date and time in a
 * read-only field, and tapping that field opens a date-time picker. On tick or done, it checks the
 * typed level and saves a BloodSugar. The picker helper holds the date-time that gets saved, and
 * the text field only displays it. A successful save finishes with RESULT_OK; each validation
 * failure shows a toast and keeps the screen open.
 */
package com.belnofen.android.view.BloodSugar;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.android.R;
import com.belnofen.android.helper.DateFormatter;
import com.belnofen.android.helper.DateTimePickerHelper;
import com.belnofen.android.model.BloodSugar;
import com.belnofen.android.view.BaseActivity;

import java.util.Calendar;

public class AddBloodSugarActivity extends BaseActivity implements
        DateTimePickerHelper.DateTimeSetListener {
    /**
     * Passed to the picker helper as its request code; onDateTimeSet does not check it, since this
     * screen has a single picker.
     */
    private final static int CODE_ENTRY_TIME = 255;

    @BindView(R.id.editTextSugarLevel)
    EditText editTextSugarLevel;
    @BindView(R.id.editTextDateTime)
    EditText editTextDateTime;

    private DateTimePickerHelper dateTimePickerEntryDate;

    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_add_blood_sugar;
    }

    @Override
    public void setupVariables() {
        dateTimePickerEntryDate = new DateTimePickerHelper(this, CODE_ENTRY_TIME, false, this);
    }

    @Override
    public void setupUI() {
        // Not focusable on touch, so a tap runs the click handler that opens the picker instead of
        // focusing the field for typing.
        editTextDateTime.setFocusableInTouchMode(false);
        Calendar calendar = Calendar.getInstance();
        dateTimePickerEntryDate.setDateTime(calendar);
        editTextDateTime.setText(DateFormatter.
                getFormattedDateTimeWithoutWeekDayWithTwoDigitsDate(dateTimePickerEntryDate.getDateTime()));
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
        // Only the shown text changes here; addBloodSugar reads the date-time back from the picker
        // helper, not from this field.
        editTextDateTime.setText(DateFormatter.getFormattedDateTimeWithoutWeekDayWithTwoDigitsDate(calendar));
    }

    @OnClick(R.id.imageViewTick)
    void onClickedOnTick() {
        addBloodSugar();
    }

    @OnClick(R.id.textViewDone)
    void onClickedOnDone() {
        addBloodSugar();
    }

    private void addBloodSugar() {
        //Check empty fields
        if (editTextSugarLevel.getText().toString().trim().equals("")) {
            Toast.makeText(this, "Please enter a sugar level value",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        if (dateTimePickerEntryDate.getDateTime() == null) {
            Toast.makeText(this, "Please enter an entry date and time",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        BloodSugar bloodSugar = new BloodSugar();
        try {
            // Double.valueOf parses the trimmed text, so "5.6" gives 5.6, while "5,6" throws and
            // is reported by the toast below.
            bloodSugar.setSugarLevel(Double.valueOf(editTextSugarLevel.getText().toString().trim()));
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Please enter a valid sugar level value",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        bloodSugar.setEntryDateTime(dateTimePickerEntryDate.getDateTime());
        bloodSugar.save();
        Toast.makeText(this, "Blood sugar level successfully saved!",
                Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
