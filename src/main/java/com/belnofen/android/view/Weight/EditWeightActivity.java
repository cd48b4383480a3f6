/*
 * Edits or deletes one stored weight entry, looked up by the id the caller puts in the intent.
 * setupVariables loads the Weight and seeds the picker helper with its time. setupUI fills the
 * fields, and saving writes the edits into that same object and calls update. The result codes are
 * RESULT_CANCELED when no entry is found, RESULT_OK after a save and RESULT_FIRST_USER after a
 * delete.
 */
package com.belnofen.android.view.Weight;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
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

public class EditWeightActivity extends BaseActivity implements DateTimePickerHelper.DateTimeSetListener{

    private static final int CODE_ENTRY_TIME = 257;

    @BindView(R.id.editTextDateTime)
    EditText editTextDateTime;
    @BindView(R.id.editTextWeight)
    EditText editTextWeight;

    private DateTimePickerHelper dateTimePickerEntryDate;

    /**
     * The entry being edited. It stays null when the lookup fails, and setupUI checks for that.
     */
    private Weight weight;

    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_edit_weight;
    }

    @Override
    public void setupVariables() {
        dateTimePickerEntryDate = new DateTimePickerHelper(this, CODE_ENTRY_TIME,
                false, this);
        getWeightData();
    }

    private void getWeightData() {
        // A missing extra falls back to -1, which is looked up like any other id. A null result
        // takes the branch below.
        weight = Weight.getWeight(getIntent().getLongExtra("id_of_object_reference_passed", -1L));
        if(weight == null){
            Toast.makeText(this, "No weight entry found with the given credentials", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            // finish only schedules the close, so later lifecycle code can still run. That is why
            // setupUI returns early when weight is null.
            finish();
            return;
        }

        // Seeding the helper means a save without opening the picker keeps the stored entry time.
        dateTimePickerEntryDate.setDateTime(weight.getEntryDateTime());
    }

    @Override
    public void setupUI() {
        if(weight == null){
            return;
        }
        editTextDateTime.setFocusableInTouchMode(false);
        editTextDateTime.setText(DateFormatter.getFormattedDateTimeWithoutWeekDayWithTwoDigitsDate(weight.getEntryDateTime()));
        // String.valueOf shows a stored 72.5 as "72.5" and a stored 72 as "72.0".
        editTextWeight.setText(String.valueOf(weight.getWeightInKg()));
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
        saveWeight();
    }

    @OnClick(R.id.textViewDone)
    void onClickedOnDone(){
        saveWeight();
    }

    @OnClick(R.id.imageViewDelete)
    void onClickedOnDelete(){
        deleteWeight();
    }

    /**
     * The checks match the add screen. A failed parse returns before setWeightInKg or
     * setEntryDateTime runs, so the object keeps its old values. Example: "abc" leaves the entry
     * untouched and shows a toast.
     */
    private void saveWeight(){
        String weightInKg = editTextWeight.getText().toString().trim();
        if(weightInKg.equals("")){
            Toast.makeText(this, "Please enter a weight value", Toast.LENGTH_SHORT).show();
            return;
        }

        if(dateTimePickerEntryDate.getDateTime() == null){
            Toast.makeText(this, "Please enter an entry date and time", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            weight.setWeightInKg(Double.valueOf(editTextWeight.getText().toString().trim()));
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Please enter a valid weight value", Toast.LENGTH_SHORT).show();
            return;
        }
        weight.setEntryDateTime(dateTimePickerEntryDate.getDateTime());
        weight.update();

        Toast.makeText(this, "Weight successfully updated!", Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Nothing is deleted until the positive button is pressed. Cancel has a null listener, so it
     * only closes the dialog.
     */
    private void deleteWeight(){
        new AlertDialog.Builder(this)
                .setTitle("Delete weight entry")
                .setMessage("Are you sure you want to delete this weight entry? " +
                        "This operation can not be undone.")
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        weight.delete();
                        Toast.makeText(EditWeightActivity.this, "Weight entry successfully deleted", Toast.LENGTH_SHORT).show();
                        // RESULT_FIRST_USER marks a delete so the caller can tell it apart from a
                        // save.
                        setResult(RESULT_FIRST_USER);
                        finish();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
