/*
 * Lets the user record a new blood pressure reading. The entry time starts at the current moment
 * and can be changed through a picker. The tick and Done buttons run the same check-and-save path.
 * setupVariables creates the picker that setupUI then seeds with the time, so it has to run first.
 * A save fills a BloodPressure model from the two text fields and the picker's time, persists it,
 * reports RESULT_OK and closes the screen; a failed check shows a toast and keeps the form open.
 */
package com.belnofen.android.view.BloodPressure;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.android.R;
import com.belnofen.android.helper.DateFormatter;
import com.belnofen.android.helper.DateTimePickerHelper;
import com.belnofen.android.model.BloodPressure;
import com.belnofen.android.view.BaseActivity;

import java.util.Calendar;

public class AddBloodPressureActivity extends BaseActivity implements DateTimePickerHelper.DateTimeSetListener{

    /**
     * Request code handed to the picker; onDateTimeSet does not inspect it, since this screen has
     * only one picker.
     */
    private static final int CODE_ENTRY_TIME = 0xff;

    @BindView(R.id.editTextDateTime) EditText editTextDateTime;
    @BindView(R.id.editTextSystolic) EditText editTextSystolic;
    @BindView(R.id.editTextDiastolic) EditText editTextDiastolic;

    /**
     * Holds the chosen entry time; addBloodPressure reads the time from here, not from the date
     * text field.
     */
    private DateTimePickerHelper dateTimePickerEntryDate;

    @Override
    public void setupVariables() {
        dateTimePickerEntryDate = new DateTimePickerHelper(this, CODE_ENTRY_TIME, false, this);
    }

    @Override
    public void setupUI() {
        // Stops a touch from focusing the field and opening the keyboard, so the tap reaches
        // onClickedOnDateTime and opens the picker instead.
        editTextDateTime.setFocusableInTouchMode(false);

        Calendar calendar = Calendar.getInstance();
        dateTimePickerEntryDate.setDateTime(calendar);

        editTextDateTime.setText(DateFormatter.getFormattedDateTimeWithoutWeekDayWithTwoDigitsDate(dateTimePickerEntryDate.getDateTime()));
    }

    @OnClick(R.id.imageViewBack)
    void onClickedBack(){
        onBackPressed();
    }

    @OnClick(R.id.editTextDateTime)
    void onClickedOnDateTime(){
        dateTimePickerEntryDate.show();
    }

    @Override
    public void onDateTimeSet(int code, Calendar calendar) {
        // Only the visible label changes here; the value that gets saved is read back from the
        // picker in addBloodPressure.
        editTextDateTime.setText(DateFormatter.getFormattedDateTimeWithoutWeekDayWithTwoDigitsDate(calendar));
    }

    @OnClick(R.id.imageViewTick)
    void onClickedOnTick(){

        addBloodPressure();

    }

    @OnClick(R.id.textViewDone)
    void onClickedOnDone(){

        addBloodPressure();

    }

    private void addBloodPressure(){
        // Checks run in the order systolic, diastolic, time, so only the first missing value is
        // reported. trim makes an entry of only spaces count as empty.
        if (editTextSystolic.getText().toString().trim().equals("")){
            Toast.makeText(this, "Please enter a systolic value", Toast.LENGTH_SHORT).show();
            return;
        }
        if (editTextDiastolic.getText().toString().trim().equals("")){
            Toast.makeText(this, "Please enter a diastolic value", Toast.LENGTH_SHORT).show();
            return;
        }

        if (dateTimePickerEntryDate.getDateTime() == null){
            Toast.makeText(this, "Please enter an entry date and time", Toast.LENGTH_SHORT).show();
            return;
        }

        BloodPressure bloodPressure = new BloodPressure();
        // An input of "120" is stored as 120.0; text that is no number, such as ".", is refused.
        try {
            bloodPressure.setSystolic(Double.valueOf(editTextSystolic.getText().toString().trim()));
            bloodPressure.setDiastolic(Double.valueOf(editTextDiastolic.getText().toString().trim()));
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Please enter valid blood pressure values", Toast.LENGTH_SHORT).show();
            return;
        }
        bloodPressure.setEntryDateTime(dateTimePickerEntryDate.getDateTime());

        bloodPressure.save();

        Toast.makeText(this, "Blood pressure successfully saved!", Toast.LENGTH_SHORT).show();
        // The empty Intent carries no data; the caller learns only that a reading was saved.
        setResult(RESULT_OK, new Intent());
        finish();

    }

    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_add_blood_pressure;
    }
}
