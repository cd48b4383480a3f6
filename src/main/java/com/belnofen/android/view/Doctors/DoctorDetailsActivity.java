/*
 * Shows one doctor's details and hosts two tabs, appointments and prescriptions, both given that
 * doctor's id. setupUI loads the doctor from the id in the launching intent, fills the header
 * views, then builds the pager; onTabChanged shows the add button that matches the current tab.
 * Adding a prescription is a chain of steps: a permission request, a take-or-pick dialog,
 * onActivityResult turning the result into a bitmap held in imageBitmap, then a save dialog that
 * stores a Prescription record and its image. Results from the edit and add screens also return
 * through onActivityResult, which refreshes a fragment or reloads the doctor.
 */
package com.belnofen.android.view.Doctors;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.belnofen.android.R;
import com.belnofen.android.adapter.AppointmentsAdapter;
import com.belnofen.android.adapter.PrescriptionAdapter;
import com.belnofen.android.helper.DateFormatter;
import com.belnofen.android.helper.Page;
import com.belnofen.android.helper.PrescriptionImageHandler;
import com.belnofen.android.model.Doctor;
import com.belnofen.android.model.Prescription;
import com.belnofen.android.view.Appointments.AddAppointmentActivity;
import com.belnofen.android.view.Appointments.MyAppointmentsActivity;
import com.belnofen.android.view.BaseActivity;
import com.belnofen.android.viewpager.ViewPagerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;

/**
 * The adapters call the two listener methods after a delete, so the matching fragment can reload
 * its list.
 */
public class DoctorDetailsActivity extends BaseActivity implements AppointmentsAdapter.AppointmentOperationListener, PrescriptionAdapter.PrescriptionOperationListener {

    @BindView(R.id.textViewName) TextView textViewName;
    @BindView(R.id.textViewSpecialty) TextView textViewSpecialty;
    @BindView(R.id.textViewMobile) TextView textViewMobile;
    @BindView(R.id.textViewMail) TextView textViewMail;
    @BindView(R.id.viewPager) ViewPager viewPager;
    @BindView(R.id.tabLayout) TabLayout tabLayout;

    @BindView(R.id.linearLayoutAddAppointment) LinearLayout linearLayoutAddAppointment;
    @BindView(R.id.linearLayoutAddPrescription) LinearLayout linearLayoutAddPrescription;

    /**
     * onActivityResult dispatches on request codes by value, so these codes must stay distinct
     * from each other, from REQ_CODE_EDIT and REQ_CODE_ADD_APPOINTMENT, and from
     * MyAppointmentsActivity.REQ_CODE_EDIT_APPOINTMENT.
     */
    private static final int REQ_CODE_PICK_IMAGE = 3;
    private static final int REQ_CODE_TAKE_PHOTO = 4;

    /**
     * onRequestPermissionsResult opens the picker only for this request code.
     */
    private static final int REQ_CODE_WRITE_STORAGE_AND_CAMERA = 5;

    /**
     * Looked up by hand in setupUI instead of through a binding annotation.
     */
    private CircleImageView imageViewAvatar;
    /**
     * Null until getDoctorData runs; it is reloaded after a successful edit.
     */
    private Doctor doctor;

    private PrescriptionFragment prescriptionFragment;
    private AppointmentFragment appointmentFragment;

    public static final int REQ_CODE_EDIT = 1;
    public static final int REQ_CODE_ADD_APPOINTMENT = 2;

    private PrescriptionImageHandler prescriptionImageHandler;
    /**
     * Set in onActivityResult before the save dialog opens; the Save button reads this field when
     * it is clicked, so a newer result replaces the image that gets stored.
     */
    private Bitmap imageBitmap;

    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_doctor_details;
    }

    @Override
    public void setupUI() {
        super.setupUI();
        imageViewAvatar = (CircleImageView) findViewById(R.id.imageViewAvatar);
        // Must run before setupTabsAndViewPager so the fragments get the doctor's id; if no doctor
        // is found, finish() is called but setup still goes on and passes -1.
        getDoctorData();
        setupTabsAndViewPager();
    }

    @Override
    public void setupVariables() {
        super.setupVariables();
        prescriptionImageHandler = new PrescriptionImageHandler(this);
    }

    private void setupTabsAndViewPager(){
        // Stays -1 when no doctor was loaded, and the fragments receive that value as "doctor_id".
        long doctorId = -1;

        if(doctor != null) doctorId = doctor.getId();

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        appointmentFragment = new AppointmentFragment();
        Bundle appointmentArguments = new Bundle();
        appointmentArguments.putLong("doctor_id", doctorId);
        appointmentFragment.setArguments(appointmentArguments);

        prescriptionFragment = new PrescriptionFragment();
        Bundle prescriptionArguments = new Bundle();
        prescriptionArguments.putLong("doctor_id", doctorId);
        prescriptionFragment.setArguments(prescriptionArguments);

        // The order of addFragment sets the tab positions, appointments at 0 and prescriptions at
        // 1, and onTabChanged relies on that.
        viewPagerAdapter.addFragment(appointmentFragment, "Appointments");
        viewPagerAdapter.addFragment(prescriptionFragment, "Prescriptions");
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    public void getDoctorData(){
        // A missing extra gives -1; when Doctor.getDoctor returns null the user sees a toast and
        // the screen closes.
        doctor = Doctor.getDoctor(getIntent().getLongExtra("id_of_object_reference_passed", -1));
        if(doctor == null){
            Toast.makeText(this, "No doctor found with the given credentials", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            updateUI();
        }
    }

    private void updateUI(){
        int resId = R.drawable.doctor_avatar_male;
        // Avatar value 2 picks the female drawable; any other value keeps the male one.
        if(doctor.getAvatar() == 2) resId = R.drawable.doctor_avatar_female;
        imageViewAvatar.setImageDrawable(ContextCompat.getDrawable(this, resId));
        textViewName.setText(doctor.getName());
        textViewSpecialty.setText(doctor.getSpecialty());
        textViewMobile.setText(doctor.getPhone());
        textViewMail.setText(doctor.getEmail());
    }

    @OnClick(R.id.imageViewBack) void onClickedBack(){
        onBackPressed();
    }

    @OnClick(R.id.imageViewEdit) void onClickedEdit(){
        // The result comes back to onActivityResult under REQ_CODE_EDIT.
        Page.startForResult(this, ".Doctors.EditDoctorActivity", REQ_CODE_EDIT, doctor.getId());
    }

    @OnPageChange(value = R.id.viewPager, callback = OnPageChange.Callback.PAGE_SELECTED)
    void onTabChanged(int position){
        // Position 0 is the appointments tab; every other position shows the prescription button
        // instead.
        if(position == 0){
            linearLayoutAddAppointment.setVisibility(View.VISIBLE);
            linearLayoutAddPrescription.setVisibility(View.GONE);
        } else {
            linearLayoutAddAppointment.setVisibility(View.GONE);
            linearLayoutAddPrescription.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.linearLayoutAddAppointment) void onClickOnAddAppointment(){
        // Passes -1L as the object reference so the add screen has no existing appointment, plus
        // this doctor's id.
        startActivityForResult(
                new Intent(this, AddAppointmentActivity.class)
                .putExtra("id_of_object_reference_passed", -1L)
                .putExtra("doctor_id", doctor.getId()),
                REQ_CODE_ADD_APPOINTMENT);
    }

    @OnClick(R.id.linearLayoutAddPrescription) void onClickOnAddPrescription(){
        // Adding a prescription always starts with the permission step, which then leads to
        // pickImage.
        requestPermissionForStorage();
    }

    @Override
    public void onAppointmentDeleted() {
        appointmentFragment.refreshList();
    }

    @Override
    public void onPrescriptionDeleted() {
        prescriptionFragment.refreshList();
    }

    private void requestPermissionForStorage(){
        // From API 23 both permissions are asked at runtime; below that the picker opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQ_CODE_WRITE_STORAGE_AND_CAMERA);
        } else {
            pickImage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(requestCode == REQ_CODE_WRITE_STORAGE_AND_CAMERA){
            // Needs both results granted, in the order they were requested; if either is denied
            // nothing happens and no message is shown.
            if((grantResults.length >= 2) && (grantResults[0] == PackageManager.PERMISSION_GRANTED) && (grantResults[1] == PackageManager.PERMISSION_GRANTED)){
                pickImage();
            }
        }
    }

    private void pickImage(){
        // Item index 0 is the camera and 1 is the gallery, matching the switch cases below.
        CharSequence[] items = {
                "Take Photo",
                "Choose from Library"};

        AlertDialog.Builder builder = new AlertDialog.Builder(DoctorDetailsActivity.this);
        builder.setTitle("Save prescription");

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                switch (item){
                    case 0:
                        // Take photo
                        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQ_CODE_TAKE_PHOTO);
                        break;
                    case 1:
                        // Choose from image library
                        Intent intent = new Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, REQ_CODE_PICK_IMAGE);
                        break;

                    default:
                        dialog.dismiss();
                        break;
                }
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For an edit that returns RESULT_OK, the doctor is reloaded and OK is passed up so the
        // caller can refresh. For RESULT_FIRST_USER, this screen closes with OK.
        if(requestCode == REQ_CODE_EDIT){
            if(resultCode == Activity.RESULT_OK){
                getDoctorData();
                setResult(Activity.RESULT_OK);
            } else if(resultCode == Activity.RESULT_FIRST_USER){
                setResult(Activity.RESULT_OK);
                finish();
            }
        } else if(requestCode == REQ_CODE_ADD_APPOINTMENT) {
            if(resultCode == Activity.RESULT_OK)
                appointmentFragment.refreshList();
        } else if(requestCode == MyAppointmentsActivity.REQ_CODE_EDIT_APPOINTMENT) {
            // Both OK and FIRST_USER from the appointment editor trigger a reload of the
            // appointments tab.
            if(resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_FIRST_USER)
                appointmentFragment.refreshList();
        } else if(requestCode == REQ_CODE_PICK_IMAGE){
            if(resultCode == Activity.RESULT_OK){
                // When the handler returns a null bitmap, the save dialog is silently skipped.
                imageBitmap = prescriptionImageHandler.getImageFromGalleryIntent(data);
                if(imageBitmap != null) showPrescriptionSaveDialog();
            }
        } else if(requestCode == REQ_CODE_TAKE_PHOTO){
            if(resultCode == Activity.RESULT_OK){
                imageBitmap = prescriptionImageHandler.getImageFromCameraIntent(data);
                if(imageBitmap != null) showPrescriptionSaveDialog();
            }
        }
    }

    /**
     * Builds the dialog content in code: a title field on top with the image preview below it.
     */
    private void showPrescriptionSaveDialog(){
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        final EditText editText = new EditText(this);
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(imageBitmap);

        linearLayout.addView(editText);
        linearLayout.addView(imageView);

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Save Prescription");
        alert.setView(linearLayout);

        // Retake starts the whole permission and pick flow again; imageBitmap keeps the old image
        // until a new result replaces it.
        alert.setNeutralButton("Retake", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                requestPermissionForStorage();
            }
        });

        alert.setPositiveButton("Save", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String title;
                // A title that is blank after trimming is replaced by the current date and time,
                // formatted by DateFormatter.
                if(editText.getText().toString().trim().equals("")){
                    title = DateFormatter.getFormattedDateTimeWithoutWeekDay(Calendar.getInstance());
                } else {
                    title = editText.getText().toString().trim();
                }

                Prescription prescription = new Prescription();
                prescription.setTitle(title);
                // The name is "Prescription" followed by the millisecond clock; for a clock value
                // of 1234 this gives "Prescription1234".
                prescription.setFileName("Prescription" + String.valueOf(System.currentTimeMillis()));
                prescription.setDoctor(doctor);
                prescription.setCreatedAt(Calendar.getInstance());
                // The record is saved first, then the image is written under the record's file
                // name, and the list refreshes only after both steps.
                prescription.save();
                prescriptionImageHandler.setImageToStorage(imageBitmap, prescription.getFileName());
                prescriptionFragment.refreshList();
            }
        });

        // Cancel stores nothing, but imageBitmap still holds the image.
        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Canceled.
            }
        });

        alert.show();
    }
}
