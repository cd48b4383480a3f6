/*
 * Lets the user edit or delete one stored Doctor record, chosen by an id passed in the launching
 * Intent. setupUI loads the record and copies its fields and avatar choice into the form. The
 * specialty field and the two avatar images have click handlers that update the form and the
 * avatar field. Saving writes the form back into the same Doctor object, calls update and finishes
 * with RESULT_OK. Deleting asks for confirmation and finishes with RESULT_FIRST_USER, and a
 * missing record finishes with RESULT_CANCELED, so the caller can tell the three outcomes apart.
 */
package com.belnofen.android.view.Doctors;

import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.android.R;
import com.belnofen.android.model.Doctor;
import com.belnofen.android.view.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditDoctorActivity extends BaseActivity {
    @BindView(R.id.editTextName)
    EditText editTextName;
    @BindView(R.id.editTextSpecialty)
    EditText editTextSpecialty;
    @BindView(R.id.editTextPhone)
    EditText editTextPhone;
    @BindView(R.id.editTextEmail)
    EditText editTextEmail;

    @BindView(R.id.imageViewMale)
    CircleImageView imageViewMale;
    @BindView(R.id.imageViewFemale)
    CircleImageView imageViewFemale;

    /**
     * Avatar code kept in step with the highlighted image: 1 for imageViewMale, 2 for
     * imageViewFemale. saveDoctor stores it as is.
     */
    private int avatar;
    /**
     * Record loaded in getDoctorData and edited in place; saveDoctor and deleteDoctor both work on
     * this same instance.
     */
    private Doctor doctor;

    @Override
    public void setupUI() {
        super.setupUI();
        // With touch-mode focus turned off, a tap on the specialty field reaches
        // onClickedOnSpecialty as a click instead of focusing the field for typing.
        editTextSpecialty.setFocusableInTouchMode(false);
        getDoctorData();
    }

    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_edit_doctor;
    }

    private void getDoctorData() {
        // A missing extra yields -1, which goes to the lookup like any other id; only a null
        // result is treated as not found.
        long id = getIntent().getLongExtra("id_of_object_reference_passed", -1);
        doctor = Doctor.getDoctor(id);
        if (doctor == null) {
            Toast.makeText(this, "No doctor found with the given credentials", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            // Control returns straight after finish, so updateUI never runs with a null doctor.
            finish();
        } else {
            updateUI();
        }
    }

    private void updateUI() {
        editTextName.setText(doctor.getName());
        editTextSpecialty.setText(doctor.getSpecialty());
        editTextPhone.setText(doctor.getPhone());
        editTextEmail.setText(doctor.getEmail());

        // Only the value 1 selects the first image. Any other stored value, such as 0 or 3, falls
        // to the second branch and is normalised to 2 here.
        if (doctor.getAvatar() == 1) {
            imageViewMale.setBackground(ContextCompat.getDrawable(this, R.drawable.background_red_circle));
            imageViewFemale.setBackground(null);
            avatar = 1;
        } else {
            imageViewMale.setBackground(null);
            imageViewFemale.setBackground(ContextCompat.getDrawable(this, R.drawable.background_red_circle));
            avatar = 2;
        }
    }

    @OnClick(R.id.editTextSpecialty)
    void onClickedOnSpecialty() {
        // The last entry is special: onClick compares against its index (14 for these 15 items)
        // and asks for free text instead of copying the label.
        final CharSequence[] specialty = {
                "Cardiology",
                "Dental & Maxillo-Facial Surgery",
                "Dermatology",
                "Gastroenterology",
                "General Practice",
                "General Surgery",
                "Medicine",
                "Nephrology",
                "Neurology",
                "Obstetrics & Gynecology",
                "Ophthalmology",
                "Orthopaedics",
                "Paediatrics",
                "Urology",
                "Other"
        };

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select specialty")
                .setItems(specialty, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Choosing "Other" opens a second dialog. The field changes only when Ok
                        // is pressed, and then takes whatever was typed, even an empty string.
                        if (which == (specialty.length - 1)) {
                            final EditText edittext = new EditText(EditDoctorActivity.this);
                            AlertDialog.Builder alert = new AlertDialog.Builder(EditDoctorActivity.this);
                            alert.setTitle("Type Specialty");
                            alert.setView(edittext);
                            alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    editTextSpecialty.setText(edittext.getText().toString());
                                }
                            }).show();
                        } else {
                            editTextSpecialty.setText(specialty[which]);
                        }
                    }
                })
                .create().show();
    }

    @OnClick(R.id.imageViewBack)
    void onClickedBack() {
        onBackPressed();
    }

    /**
     * The tick image and the Done text both run the same save path.
     */
    @OnClick(R.id.imageViewTick)
    void onClickedOnSaveDoctor() {
        saveDoctor();
    }

    @OnClick(R.id.textViewDone)
    void onClickedOnDone() {
        saveDoctor();
    }

    @OnClick(R.id.imageViewDelete)
    void onClickedOnDelete() {
        deleteDoctor();
    }

    @OnClick(R.id.imageViewMale)
    void onClickedOnMaleAvatar() {
        imageViewMale.setBackground(ContextCompat.getDrawable(this, R.drawable.background_red_circle));
        imageViewFemale.setBackground(null);
        avatar = 1;
    }

    @OnClick(R.id.imageViewFemale)
    void onClickedOnFemaleAvatar() {
        imageViewMale.setBackground(null);
        imageViewFemale.setBackground(ContextCompat.getDrawable(this, R.drawable.background_red_circle));
        avatar = 2;
    }

    private void saveDoctor() {
        // Only the name is required. Trimming first means a name of only spaces, such as "   ",
        // becomes "" and is rejected before any setter runs. The other fields are trimmed and may
        // be saved empty.
        String name = editTextName.getText().toString().trim();

        // Field validation
        if (name.equals("")) {
            Toast.makeText(this, "Please enter a name", Toast.LENGTH_SHORT).show();
            return;
        }
        doctor.setName(name);
        doctor.setAvatar(avatar);
        doctor.setSpecialty(editTextSpecialty.getText().toString().trim());
        doctor.setPhone(editTextPhone.getText().toString().trim());
        doctor.setEmail(editTextEmail.getText().toString().trim());

        // update runs only after every field has been copied into the doctor, and the activity
        // closes right after it.
        doctor.update();
        Toast.makeText(this, "Doctor successfully updated!", Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }

    private void deleteDoctor() {
        new AlertDialog.Builder(this)
                .setTitle("Delete doctor details")
                .setMessage("Are you sure you want to delete this doctor's info? This operation can not be undone.")
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs only when Delete is pressed. Cancel has no listener and just closes
                        // the dialog, leaving the activity open.
                        doctor.delete();
                        Toast.makeText(EditDoctorActivity.this, "Doctor successfully deleted", Toast.LENGTH_SHORT).show();
                        setResult(RESULT_FIRST_USER);
                        finish();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
