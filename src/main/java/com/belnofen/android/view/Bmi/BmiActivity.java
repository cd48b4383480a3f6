/*
 * Collects gender, age, height in feet and inches, and weight in kilograms, and restores them from
 * LocalStorage when the screen is built. On the calculate tap it saves them back and shows the
 * BmiCalculator result in a dialog. setupVariables creates the storage that setupUI then reads, so
 * setupVariables must run first. updateLanguage fills the fixed labels from string resources.
 * Height can only be chosen from picker dialogs opened by tapping the two height fields, while age
 * and weight are typed.
 */
package com.belnofen.android.view.Bmi;

import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.android.R;
import com.belnofen.android.helper.BmiCalculator;
import com.belnofen.android.helper.LocalStorage;
import com.belnofen.android.view.DrawerActivity;

public class BmiActivity extends DrawerActivity {

    @BindView(R.id.headerBmi) TextView headerBmi;
    @BindView(R.id.textViewBmiGender) TextView textViewBmiGender;
    @BindView(R.id.textViewBmiAge) TextView textViewBmiAge;
    @BindView(R.id.textViewBmiHeight) TextView textViewBmiHeight;
    @BindView(R.id.textViewBmiWeight) TextView textViewBmiWeight;
    @BindView(R.id.textViewBmiCalculate) TextView textViewBmiCalculate;
    @BindView(R.id.radioGroupGender) RadioGroup radioGroupGender;
    @BindView(R.id.radioButtonMale) RadioButton radioButtonMale;
    @BindView(R.id.radioButtonFemale) RadioButton radioButtonFemale;
    @BindView(R.id.editTextAge) EditText editTextAge;
    @BindView(R.id.editTextHeightFeet) EditText editTextHeightFeet;
    @BindView(R.id.editTextHeightInches) EditText editTextHeightInches;
    @BindView(R.id.editTextWeightKg) EditText editTextWeightKg;

    /**
     * Created in setupVariables. It keeps the last entered values between visits and is rewritten
     * on every calculation that passes the input checks.
     */
    private LocalStorage localStorage;

    @Override
    public void setupVariables() {
        super.setupVariables();

        localStorage = new LocalStorage(this);
    }

    @Override
    public void setupUI() {
        super.setupUI();

        // With touch focus turned off, a tap doesn't focus the field for typing, so the tap
        // reaches the click handler that opens the picker instead.
        editTextHeightFeet.setFocusableInTouchMode(false);
        editTextHeightInches.setFocusableInTouchMode(false);

        // Any stored value other than "Female" checks the male button, so one button is always
        // checked when the screen opens.
        if (localStorage.getSex().equals("Female"))
            radioButtonFemale.setChecked(true);
        else
            radioButtonMale.setChecked(true);

        editTextAge.setText(localStorage.getAge());
        editTextHeightFeet.setText(localStorage.getHeightFeet());
        editTextHeightInches.setText(localStorage.getHeightInches());
        editTextWeightKg.setText(localStorage.getWeightKg());
    }

    @Override
    public void updateLanguage() {
        super.updateLanguage();

        headerBmi.setText(R.string.bmi);
        textViewBmiGender.setText(R.string.bmi_gender);
        textViewBmiAge.setText(R.string.bmi_age);
        textViewBmiHeight.setText(R.string.bmi_height);
        textViewBmiWeight.setText(R.string.bmi_weight);
        textViewBmiCalculate.setText(R.string.bmi_calculate);
    }

    @OnClick(R.id.editTextHeightFeet) void onClickedOnHeightFeet() {
        // Feet run from 1 to 8. The dialog's which is the index of the tapped row, so
        // options[which] is the label shown; for example, which 4 writes "5".
        final CharSequence[] options = new CharSequence[]{"1", "2", "3", "4", "5", "6", "7", "8"};
        new AlertDialog.Builder(this).setTitle("Select height in feet").setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                editTextHeightFeet.setText(options[which]);
            }
        }).create().show();
    }

    @OnClick(R.id.editTextHeightInches) void onClickedOnHeightInches() {
        // Inches run from 0 to 11, since twelve inches make a foot. options[which] maps the tapped
        // row straight to its label.
        final CharSequence[] options = new CharSequence[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"};
        new AlertDialog.Builder(this).setTitle("Select height in inches").setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                editTextHeightInches.setText(options[which]);
            }
        }).create().show();
    }

    @OnClick(R.id.linearLayoutCalculateBmi) void onClickedOnCalculateBmi() {
        // Height feet, height inches and weight must each be non-blank after trimming. A failing
        // check shows a toast and returns before anything is stored. Age is never checked.
        if (editTextHeightFeet.getText().toString().trim().equals("")) {
            Toast.makeText(this, "Please enter your height", Toast.LENGTH_SHORT).show();
            return;
        }

        if (editTextHeightInches.getText().toString().trim().equals("")) {
            Toast.makeText(this, "Please enter your height", Toast.LENGTH_SHORT).show();
            return;
        }

        if (editTextWeightKg.getText().toString().trim().equals("")) {
            Toast.makeText(this, "Please enter your weight", Toast.LENGTH_SHORT).show();
            return;
        }

        int selectedId = radioGroupGender.getCheckedRadioButtonId();
        View selectedRadioButton = radioGroupGender.findViewById(selectedId);

        // The checked button's position in the group, not its id, picks the value: position 0
        // stores Male and position 1 stores Female. With nothing checked the id is -1, the lookup
        // gives null, indexOfChild returns -1 and the stored sex is left unchanged.
        switch (radioGroupGender.indexOfChild(selectedRadioButton)) {
            case 0:
                localStorage.setSex("Male");
                break;
            case 1:
                localStorage.setSex("Female");
                break;
        }

        // Values are stored before the result is computed, so the next visit's setupUI shows
        // exactly what was entered here.
        localStorage.setAge(editTextAge.getText().toString().trim());
        localStorage.setHeightFeet(editTextHeightFeet.getText().toString().trim());
        localStorage.setHeightInches(editTextHeightInches.getText().toString().trim());
        localStorage.setWeightKg(editTextWeightKg.getText().toString().trim());

        // All three arguments are the trimmed strings from the fields; turning them into an index
        // and a status is left to BmiCalculator.getBmi.
        BmiCalculator.Bmi bmi = BmiCalculator.getBmi(editTextHeightFeet.getText().toString().trim(),
                editTextHeightInches.getText().toString().trim(), editTextWeightKg.getText().toString().trim());

        // Inflated with no parent because the dialog supplies its own container. The texts set
        // below turn green when healthStatusIndex is 1 and light red for any other index. The
        // dialog is held in a final local so the OK listener can dismiss it.
        View view = getLayoutInflater().inflate(R.layout.dialog_bmi_result, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();

        ((TextView) view.findViewById(R.id.textViewBmiIndex)).setText(bmi.bmiIndex);
        ((TextView) view.findViewById(R.id.textViewBmiStatus)).setText(bmi.healthStatusText);
        ((TextView) view.findViewById(R.id.textViewBmiIndex)).setTextColor(ContextCompat.getColor(this, bmi.healthStatusIndex == 1 ? R.color.green : R.color.redLight));
        ((TextView) view.findViewById(R.id.textViewBmiStatus)).setTextColor(ContextCompat.getColor(this, bmi.healthStatusIndex == 1 ? R.color.green : R.color.redLight));
        view.findViewById(R.id.textViewOkay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public int setLayoutResourceId() {
        return R.layout.activity_bmi;
    }
}
