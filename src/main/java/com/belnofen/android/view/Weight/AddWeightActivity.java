/*
 * Lets the user record a new weight entry. The picker helper holds the chosen date and time, and
 * the date field only shows that value. The weight field holds kilograms, and either confirm
 * control runs addWeight, which checks both values, stores a new Weight and closes with RESULT_OK.
 */
package com.belnofen.android.view.Weight;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.android.R;
import com.belnofen.android.helper.DateFormatter;
import com.belnofen.android.helper.DateTimePickerHelper;
import com.belnofen.android.model.Weight;
import com.belnofen.android.view.BaseActivity;

import java.util.Calendar;

public class AddWeightActivity extends BaseActivity implements DateTimePickerHelper.DateTimeSetListener{

    /**
     * Request code handed to the picker helper. onDateTimeSet ignores it because this screen has
     * only one picker.
     */
    private static final int CODE_ENTRY_TIME = 255;

    @BindView(R.id.editTextDateTime)
    EditText editTextDateTime;
    @BindView(R.id.editTextWeight)
    EditText editTextWeight;

    private DateTimePickerHelper dateTimePickerEntryDate;

    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_add_weight;
    }

    @Override
    public void setupVariables() {
        dateTimePickerEntryDate = new DateTimePickerHelper(this, CODE_ENTRY_TIME,
                false, this);
    }

    @Override
    public void setupUI() {
        // With touch focus off, a tap does not bring up the keyboard for typing and instead runs
        // onClickedOnDateTime.
        editTextDateTime.setFocusableInTouchMode(false);
        Calendar now = Calendar.getInstance();
        // Seeds the picker with the current moment, so saving without opening the picker records
        // now as the entry time.
        dateTimePickerEntryDate.setDateTime(now);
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
    public void onDateTimeSet(int requestCode, Calendar newDateTime) {
        editTextDateTime.setText(DateFormatter.getFormattedDateTimeWithoutWeekDayWithTwoDigitsDate(newDateTime));
    }

    @OnClick(R.id.imageViewTick)
    void onClickedOnTick(){
        addWeight();
    }

    @OnClick(R.id.textViewDone)
    void onClickedOnDone(){
        addWeight();
    }

    /**
     * Checks run in order: empty text, missing date, then an unparsable number. Each failure shows
     * a toast and returns before anything is saved. Example: " 72.5 " trims to "72.5" and stores
     * 72.5, while "72,5" throws NumberFormatException and nothing is saved.
     */
    private void addWeight(){
        String weightInKg = editTextWeight.getText().toString().trim();
        if(weightInKg.equals("")){
            Toast.makeText(this, "Please enter a weight value", Toast.LENGTH_SHORT).show();
            return;
        }

        if(dateTimePickerEntryDate.getDateTime() == null){
            Toast.makeText(this, "Please enter an entry date and time", Toast.LENGTH_SHORT).show();
            return;
        }

        Weight weight = new Weight();
        try {
            weight.setWeightInKg(Double.valueOf(weightInKg));
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Please enter a valid weight value", Toast.LENGTH_SHORT).show();
            return;
        }
        // The date comes from the helper, not from the text field.
        weight.setEntryDateTime(dateTimePickerEntryDate.getDateTime());
        weight.save();

        Toast.makeText(this, "Weight successfully saved!", Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
