/*
 * Edits or deletes one stored temperature entry, chosen by the long id in the intent extra. Setup
 * loads the entry and seeds the picker helper with its time. When no entry comes back, it toasts,
 * returns RESULT_CANCELED and finishes, and setupUI then skips filling the fields. Tick and Done
 * check the fields, write them into the loaded object and update it, returning RESULT_OK. Delete
 * asks for confirmation and returns RESULT_FIRST_USER. Every result also finishes the activity, so
 * the caller decides from the code whether to reload.
 */
package com.belnofen.android.view.Temperature;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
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

public class EditTemperatureActivity extends BaseActivity implements DateTimePickerHelper.DateTimeSetListener {
    @BindView(R.id.editTextDateTime)
    EditText editTextDateTime;

    @BindView(R.id.editTextTemperature)
    EditText editTextTemperature;

    private DateTimePickerHelper dateTimePickerEntryDate;

    /**
     * Request code for the picker helper; onDateTimeSet receives it but does not look at it.
     */
    private static final int CODE_ENTRY_TIME = 257;

    /**
     * The entry being edited, loaded once in getTemperatureData. saveTemperature and the delete
     * dialog both use it without a null check, so they rely on a successful load.
     */
    private Temperature temperature;

    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_edit_temperature;
    }

    @Override
    public void setupVariables() {
        dateTimePickerEntryDate = new DateTimePickerHelper(this,
                CODE_ENTRY_TIME, false, this);

        getTemperatureData();
    }

    private void getTemperatureData() {
        Intent intent = getIntent();
        // When the extra is absent, -1 is passed to the lookup like any other id.
        long id = intent.getLongExtra("id_of_object_reference_passed",
                -1);

        temperature = Temperature.getTemperature(id);

        if (temperature == null) {
            Toast.makeText(this, "No temperature entry found with the " +
                    "given credentials", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            // finish does not end the current method, so the return is needed to skip seeding the
            // picker from a null entry.
            finish();
            return;
        }

        // The picker starts at the stored time, so saving without opening it keeps the original
        // time.
        dateTimePickerEntryDate.setDateTime(temperature.getEntryDateTime());
    }

    @Override
    public void setupUI() {
        // The activity is already finishing when no entry was found
        if (temperature == null) {
            return;
        }
        // As on the add screen, the date field only displays the time and opens the picker on tap.
        editTextDateTime.setFocusableInTouchMode(false);
        editTextDateTime.setText(DateFormatter.
                getFormattedDateTimeWithoutWeekDayWithTwoDigitsDate(
                temperature.getEntryDateTime()));
        // String.valueOf prints the stored double, so 98.6 shows as "98.6" and 100 shows as
        // "100.0".
        editTextTemperature.setText(String.valueOf(
                temperature.getTempInFahrenheit()));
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
        saveTemperature();
    }

    @OnClick(R.id.textViewDone)
    void onClickedOnDone() {
        saveTemperature();
    }

    @OnClick(R.id.imageViewDelete)
    void onClickedOnDelete() {
        deleteTemperature();
    }

    /**
     * Checks run in the same order as when adding: blank text, then a missing date, then the
     * parse. The object is changed only after the parse succeeds, so a rejected value such as
     * "abc" leaves the loaded entry untouched.
     */
    private void saveTemperature() {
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

        try {
            temperature.setTempInFahrenheit(Double.valueOf(editTextTemperature.
                    getText().toString().trim()));
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Please enter a valid temperature value",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // Temperature and time are both written into the same loaded object before update stores
        // it.
        temperature.setEntryDateTime(dateTimePickerEntryDate.getDateTime());
        temperature.update();

        Toast.makeText(this, "Temperature successfully updated!",
                Toast.LENGTH_SHORT).show();

        setResult(RESULT_OK);

        finish();
    }

    /**
     * Only the dialog's Delete button removes the entry. Cancel just closes the dialog, and the
     * activity stays open with no result set.
     */
    private void deleteTemperature() {
        new AlertDialog.Builder(this)
                .setTitle("Delete temperature entry")
                .setMessage("Are you sure you want to delete this temperature " +
                        "entry? This operation can not be undone.")
                // Specifying a listener allows you to take an action before dismissing the dialog.
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setPositiveButton("Delete", new DialogInterface.
                        OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        temperature.delete();

                        Toast.makeText(EditTemperatureActivity.this,
                                "Temperature entry successfully deleted",
                                Toast.LENGTH_SHORT).show();

                        // RESULT_FIRST_USER marks a delete. ViewAllTemperatureActivity reloads on
                        // both this code and RESULT_OK.
                        setResult(RESULT_FIRST_USER);

                        finish();
                    }
                })
                // A null listener allows the button to dismiss the dialog and take no further action.
                .setNegativeButton("Cancel", null)
                .show();
    }
}
