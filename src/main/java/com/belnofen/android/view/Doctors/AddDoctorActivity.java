/*
 * Screen for creating a doctor record from a name, specialty, phone, email and a chosen avatar.
 * The specialty field is not typed into directly but filled from a picker dialog, with a free-text
 * follow-up dialog for the last choice. Avatar taps move a highlight between two images and set
 * avatar to 1 or 2. Both the tick and done views call addDoctor, which requires a non-empty name,
 * saves a Doctor, and hands its id back to the caller under doctor_id with RESULT_OK before
 * finishing.
 */
package com.belnofen.android.view.Doctors;

import android.content.DialogInterface;
import android.content.Intent;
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

public class AddDoctorActivity extends BaseActivity {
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
   * 1 for the image bound to imageViewMale, 2 for imageViewFemale; starting at 1 means a doctor
   * saved without tapping either image gets 1.
   */
  private int avatar = 1;

  @Override
  public void setupUI() {
    super.setupUI();
    // With focus in touch mode off, a tap goes to the click handler that opens the picker rather
    // than focusing the field for typing.
    editTextSpecialty.setFocusableInTouchMode(false);
  }

  @Override
  public int setBaseLayoutResourceId() {
    return R.layout.activity_add_doctor;
  }

  @OnClick(R.id.editTextSpecialty)
  void onClickedOnSpecialty() {
    // Order matters: the last entry is recognised by index, not by its text, so it must stay last.
    final CharSequence[] specialties = new CharSequence[]{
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
        "Other"};

    AlertDialog.Builder selectSpecialty = new AlertDialog.Builder(this)
        .setTitle("Select specialty")
        .setItems(specialties, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Example: with 15 entries, which == 14 picks the last one and opens a second dialog
            // for free text; any other index copies that entry's text straight into the field.
            if (which == specialties.length - 1) {
              final EditText editText = new EditText(AddDoctorActivity.this);
              new AlertDialog.Builder(AddDoctorActivity.this)
                  .setTitle("Type Specialty")
                  .setView(editText)
                  .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      // Only Ok writes the text; dismissing the dialog leaves the field as it was,
                      // while Ok on an empty box sets an empty specialty.
                      editTextSpecialty.setText(editText.getText().toString());
                    }
                  }).show();
            }else {
              editTextSpecialty.setText(specialties[which]);
            }
          }
        });

    selectSpecialty.create().show();
  }

  @OnClick(R.id.imageViewBack)
  void onClickedBack() {
    onBackPressed();
  }

  @OnClick(R.id.imageViewTick)
  void onClickedOnAddDoctor() {
    addDoctor();
  }

  @OnClick(R.id.textViewDone)
  void onClickedOnDone() {
    addDoctor();
  }

  @OnClick(R.id.imageViewMale)
  void onClickedOnMaleAvatar() {
    // The red circle background marks the chosen image; the other image's background is cleared so
    // only one looks selected.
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

  private void addDoctor() {
    // Only an exactly empty name is rejected, so a name of spaces passes; specialty, phone and
    // email may all be empty.
    if (editTextName.getText().toString().equals("")) {
      Toast.makeText(this, "Please enter a name", Toast.LENGTH_SHORT).show();
      return;
    }
    Doctor doctor = new Doctor();
    doctor.setName(editTextName.getText().toString());
    doctor.setAvatar(avatar);
    doctor.setSpecialty(editTextSpecialty.getText().toString());
    doctor.setPhone(editTextPhone.getText().toString());
    doctor.setEmail(editTextEmail.getText().toString());
    doctor.save();

    Toast.makeText(this, "Doctor successfully saved!", Toast.LENGTH_SHORT).show();

    Intent intent = new Intent();
    // The id is read after save and returned with RESULT_OK, so a caller that started this screen
    // for a result can find the new record.
    intent.putExtra("doctor_id", doctor.getId());
    setResult(RESULT_OK, intent);
    finish();
  }
}
