/*
 * Lets the user change or delete one stored blood sugar entry, loaded by the id passed in the
 * intent extra. setupVariables builds the picker and loads the entry, seeding the picker with its
 * date-time. setupUI fills the fields from that entry, and both save and delete act on the same
 * loaded object. The result code tells the caller what happened: RESULT_OK after an update,
 * RESULT_FIRST_USER after a delete, and RESULT_CANCELED when no entry matched the id.
 */
package com.belnofen.android.view.BloodSugar;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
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

public class EditBloodSugarActivity extends BaseActivity implements DateTimePickerHelper.DateTimeSetListener {
    /**
     * Request code given to the picker helper; onDateTimeSet ignores it, as there is one picker.
     */
    private final static int CODE_ENTRY_TIME = 257;

    @BindView(R.id.editTextSugarLevel)
    EditText editTextSugarLevel;
    @BindView(R.id.editTextDateTime)
    EditText editTextDateTime;

    private DateTimePickerHelper dateTimePickerEntryDate;

    private BloodSugar bloodSugar;

    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_edit_blood_sugar;
    }

    @Override
    public void setupVariables() {
        dateTimePickerEntryDate = new DateTimePickerHelper(this, CODE_ENTRY_TIME, false, this);

        getBloodSugarData();
    }

    private void getBloodSugarData() {
        // getLongExtra returns -1 when the extra is missing; whatever id is used, a null lookup
        // result ends the screen below.
        bloodSugar = BloodSugar.getBloodSugar(getIntent()
                .getLongExtra("id_of_object_reference_passed", -1));
        if(bloodSugar == null) {
            Toast.makeText(this, "No blood sugar level entry found with the given credentials",
                    Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Seeds the picker with the stored time, since saveBloodSugar reads the date-time back
        // from the picker rather than from the text field.
        dateTimePickerEntryDate.setDateTime(bloodSugar.getEntryDateTime());
    }

    @Override
    public void setupUI() {
        editTextDateTime.setFocusableInTouchMode(false);
        //activity is already finishing when no entry was found
        if (bloodSugar == null) {
            return;
        }
        editTextDateTime.setText(DateFormatter.getFormattedDateTimeWithoutWeekDayWithTwoDigitsDate(
                bloodSugar.getEntryDateTime()));
        // String.valueOf prints the double in Java's form, so a stored level of 5 appears as
        // "5.0".
        editTextSugarLevel.setText(String.valueOf(bloodSugar.getSugarLevel()));
    }

    @OnClick(R.id.imageViewBack)
    void onClickedBack() {
        onBackPressed();
    }

    @OnClick(R.id.editTextDateTime)
    void onClickedOnDateTime() {
        // The picker opens already set to the entry's stored date-time, which getBloodSugarData
        // put into the helper.
        dateTimePickerEntryDate.show();
    }

    @Override
    public void onDateTimeSet(int requestCode, Calendar calendar) {
        editTextDateTime.setText(DateFormatter.getFormattedDateTimeWithoutWeekDayWithTwoDigitsDate(calendar));
    }

    @OnClick(R.id.imageViewTick)
    void onClickedOnTick() {
        saveBloodSugar();
    }

    @OnClick(R.id.textViewDone)
    void onClickedOnDone() {
        saveBloodSugar();
    }

    @OnClick(R.id.imageViewDelete)
    void onClickedOnDelete() {
        deleteBloodSugar();
    }

    private void saveBloodSugar() {
        //Check empty fields
        if (editTextSugarLevel.getText().toString().trim().equals("")) {
            Toast.makeText(this, "Please enter a blood sugar level value", Toast.LENGTH_SHORT).show();
            return;
        }
        if (dateTimePickerEntryDate.getDateTime() == null) {
            Toast.makeText(this, "Please enter an entry date and time", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // A parse failure returns before the entry is touched, so typing "abc" leaves both its
            // level and date-time unchanged.
            bloodSugar.setSugarLevel(Double.valueOf(editTextSugarLevel.getText().toString().trim()));
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Please enter a valid blood sugar level value", Toast.LENGTH_SHORT).show();
            return;
        }
        // The loaded entry is changed in place and then written with update, so this screen always
        // edits the object it was opened with.
        bloodSugar.setEntryDateTime(dateTimePickerEntryDate.getDateTime());
        bloodSugar.update();

        Toast.makeText(this, "Blood sugar level successfully updated!", Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }

    private void deleteBloodSugar() {
        new AlertDialog.Builder(this)
                .setTitle("Delete blood sugar level entry")
                .setMessage("Are you sure you want to delete this blood sugar level entry? This operation can not be undone.")
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs only when Delete is pressed; Cancel has no listener and just closes
                        // the dialog.
                        bloodSugar.delete();
                        Toast.makeText(EditBloodSugarActivity.this, "Blood sugar level entry successfully deleted",
                                Toast.LENGTH_SHORT).show();
                        // RESULT_FIRST_USER marks a deletion so the caller can tell it apart from
                        // RESULT_OK after an update.
                        setResult(RESULT_FIRST_USER);
                        finish();
                    }
                }).setNegativeButton("Cancel", null).show();
    }
}
