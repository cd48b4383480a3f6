/*
 * Edits or deletes one stored blood pressure reading, picked by the id in the launching intent.
 * setupVariables creates the picker and loads the record. If no record is found, the screen
 * finishes with RESULT_CANCELED and setupUI leaves the fields empty. Save runs the same checks as
 * adding a reading, writes the values into the loaded object, updates it and returns RESULT_OK.
 * Delete asks for confirmation first and returns RESULT_FIRST_USER, so the caller can tell an edit
 * from a deletion.
 */
package com.belnofen.android.view.BloodPressure;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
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

public class EditBloodPressureActivity extends BaseActivity implements DateTimePickerHelper.DateTimeSetListener{

    /**
     * Request code handed to the picker; onDateTimeSet does not inspect it.
     */
    private static final int CODE_ENTRY_TIME = 0x101;

    @BindView(R.id.editTextDateTime) EditText editTextDateTime;
    @BindView(R.id.editTextSystolic) EditText editTextSystolic;
    @BindView(R.id.editTextDiastolic) EditText editTextDiastolic;

    private DateTimePickerHelper dateTimePickerEntryDate;

    /**
     * The loaded record. Saving and deleting both act on this same instance; it stays null when
     * the lookup finds nothing.
     */
    private BloodPressure bloodPressure;


    @Override
    public void setupVariables() {

        dateTimePickerEntryDate = new DateTimePickerHelper(this, CODE_ENTRY_TIME, false, this);

        getBloodPressureData();

    }

    private void getBloodPressureData(){
        // A missing extra gives -1, which is passed to the lookup unchanged; a null result is
        // handled just below.
        bloodPressure = BloodPressure
                .getBloodPressure(getIntent().getLongExtra("id_of_object_reference_passed", -1));

        if (bloodPressure == null){
            Toast.makeText(this, "No blood pressure entry found with the given credentials", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            // finish does not stop the rest of setup, which is why setupUI checks bloodPressure
            // again.
            finish();
            return;
        }

        // The picker starts at the stored time, so a save without opening the picker keeps the
        // original time.
        dateTimePickerEntryDate.setDateTime(bloodPressure.getEntryDateTime());
    }

    @Override
    public void setupUI() {

        // The activity is already finishing when no entry was found
        if (bloodPressure == null){
            return;
        }

        editTextDateTime.setFocusableInTouchMode(false);
        editTextDateTime.setText(DateFormatter.getFormattedDateTimeWithoutWeekDayWithTwoDigitsDate(bloodPressure.getEntryDateTime()));

        // String.valueOf on a double writes a stored 120 as "120.0", and that text parses back to
        // the same value on save.
        editTextSystolic.setText(String.valueOf(bloodPressure.getSystolic()));
        editTextDiastolic.setText(String.valueOf(bloodPressure.getDiastolic()));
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
        // Only the label changes here; saveBloodPressure reads the time to store from the picker.
        editTextDateTime.setText(DateFormatter.getFormattedDateTimeWithoutWeekDayWithTwoDigitsDate(calendar));
    }

    @OnClick(R.id.imageViewTick)
    void onClickedOnTick(){

        saveBloodPressure();

    }

    @OnClick(R.id.textViewDone)
    void onClickedOnDone(){

        saveBloodPressure();

    }

    @OnClick(R.id.imageViewDelete)
    void onClickedOnDelete(){

        deleteBloodPressure();

    }

    private void saveBloodPressure(){

        // Checks run in the order systolic, diastolic, time, so only the first problem is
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

        // An input of "120" is stored as 120.0; text that is no number, such as ".", is refused.
        try {
            bloodPressure.setSystolic(Double.valueOf(editTextSystolic.getText().toString().trim()));
            bloodPressure.setDiastolic(Double.valueOf(editTextDiastolic.getText().toString().trim()));
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Please enter valid blood pressure values", Toast.LENGTH_SHORT).show();
            return;
        }
        bloodPressure.setEntryDateTime(dateTimePickerEntryDate.getDateTime());

        // update writes back the same object that was loaded, so the existing record is changed
        // rather than a new one being added.
        bloodPressure.update();

        Toast.makeText(this, "Blood pressure successfully updated!", Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();

    }

    private void deleteBloodPressure(){

        // The record is deleted only when the positive button is pressed. Cancel has a null
        // listener, so it just closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("Delete blood pressure entry")
                .setMessage("Are you sure you want to delete this blood pressure entry? This operation can not be undone.")
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        bloodPressure.delete();
                        Toast.makeText(EditBloodPressureActivity.this, "Blood pressure entry successfully deleted", Toast.LENGTH_SHORT).show();
                        // RESULT_FIRST_USER marks a deletion, separate from the RESULT_OK that an
                        // update returns; ViewAllBloodPressureActivity reloads its list on either
                        // code.
                        setResult(RESULT_FIRST_USER);
                        finish();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();

    }

    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_edit_blood_pressure;
    }
}
