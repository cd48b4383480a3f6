/*
 * Lists every doctor in a drawer screen, showing an empty-state layout instead of the list when
 * there are none. viewAllDoctors rebuilds the screen from Doctor.getAllDoctors each time it runs:
 * at setup, after the adapter reports a deletion, and after the add or edit screens return OK or
 * FIRST_USER.
 */
package com.belnofen.android.view.Doctors;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.android.R;
import com.belnofen.android.adapter.DoctorsAdapter;
import com.belnofen.android.helper.Page;
import com.belnofen.android.model.Doctor;
import com.belnofen.android.view.DrawerActivity;

import java.util.List;

public class DoctorsActivity extends DrawerActivity implements DoctorsAdapter.DoctorOperationListener {

    @BindView(R.id.recyclerViewDoctors) RecyclerView recyclerViewDoctors;
    @BindView(R.id.linearLayoutNoDoctor) LinearLayout linearLayoutNoDoctor;
    @BindView(R.id.headerDoctors) TextView headerDoctors;
    @BindView(R.id.textViewAddDoctor) TextView textViewAddDoctor;

    private DoctorsAdapter doctorsAdapter;

    /**
     * onActivityResult matches these request codes to decide when to reload the list.
     */
    private static final int REQ_CODE_ADD_A_DOCTOR = 2149;
    public static final int REQ_CODE_EDIT_DOCTOR = 1432;

    @Override
    public int setLayoutResourceId() {
        return R.layout.activity_doctors;
    }

    @Override
    public void setupUI() {
        super.setupUI();
        viewAllDoctors();
    }

    private void viewAllDoctors(){
        List<Doctor> doctors = Doctor.getAllDoctors();

        // When the list is empty the old adapter is left in place and the list is only hidden.
        if(doctors.size() == 0){
            recyclerViewDoctors.setVisibility(View.GONE);
            linearLayoutNoDoctor.setVisibility(View.VISIBLE);
        } else {
            // A new adapter is built on every non-empty reload and replaces the previous one.
            doctorsAdapter = new DoctorsAdapter(this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerViewDoctors.setLayoutManager(linearLayoutManager);
            recyclerViewDoctors.setAdapter(doctorsAdapter);
            doctorsAdapter.addAll(doctors);
            linearLayoutNoDoctor.setVisibility(View.GONE);
            recyclerViewDoctors.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateLanguage() {
        super.updateLanguage();
        // Sets the header and add-button text again from string resources when the language
        // changes.
        headerDoctors.setText(R.string.doctor_title_view_all);
        textViewAddDoctor.setText(R.string.doctor_title_add);
    }

    @OnClick(R.id.linearLayoutAddDoctor) void onClickedOnAddADoctor(){
        // Passes -1L because there is no existing doctor to add.
        Page.startForResult(this, ".Doctors.AddDoctorActivity", REQ_CODE_ADD_A_DOCTOR, -1L);
    }


    @Override
    public void onDoctorDeleted() {
        viewAllDoctors();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both result codes lead to a reload, but only for the add and edit request codes.
        if(resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_FIRST_USER) {
            if (requestCode == REQ_CODE_ADD_A_DOCTOR || requestCode == REQ_CODE_EDIT_DOCTOR)
                viewAllDoctors();
        }
    }
}
