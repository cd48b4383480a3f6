/*
 * Lets the user pick a doctor and returns the pick to the caller as a doctor_id long extra with
 * RESULT_OK. Two paths finish the screen with that result: a pick from the list, reported by the
 * adapter through onDoctorSelected, and the adding of a new doctor. A deletion or a successful
 * edit instead reloads the list. viewAllDoctors shows the empty-state panel when no doctors are
 * stored; otherwise it fills a new adapter with every doctor.
 */
package com.belnofen.android.view.Appointments;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.android.R;
import com.belnofen.android.adapter.SelectDoctorAdapter;
import com.belnofen.android.helper.Page;
import com.belnofen.android.model.Doctor;
import com.belnofen.android.view.BaseActivity;

import java.util.List;

public class SelectDoctorActivity extends BaseActivity implements SelectDoctorAdapter.SelectDoctorOperationListener {
    @BindView(R.id.recyclerViewDoctors)
    RecyclerView recyclerViewDoctors;

    @BindView(R.id.linearLayoutNoDoctor)
    LinearLayout linearLayoutNoDoctor;

    /**
     * Request codes for screens opened from here; only the add code ends the selection.
     */
    private static final int REQ_CODE_ADD_A_DOCTOR = 2146;
    public static final int REQ_CODE_EDIT_DOCTOR = 1439;
    private SelectDoctorAdapter doctorsAdapter;

    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_select_doctor;
    }

    @Override
    public void setupUI() {
        super.setupUI();
        viewAllDoctors();
    }

    private void viewAllDoctors(){
        List<Doctor> doctorList = Doctor.getAllDoctors();
        if (doctorList.size() == 0){
            recyclerViewDoctors.setVisibility(View.GONE);
            linearLayoutNoDoctor.setVisibility(View.VISIBLE);
        } else {
            doctorsAdapter = new SelectDoctorAdapter(this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                    LinearLayoutManager.VERTICAL, false);
            recyclerViewDoctors.setLayoutManager(linearLayoutManager);
            recyclerViewDoctors.setAdapter(doctorsAdapter);
            doctorsAdapter.addAll(doctorList);

            linearLayoutNoDoctor.setVisibility(View.GONE);
            recyclerViewDoctors.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.imageViewBack)
    void onBackClicked(){
        // No result is set on this path, so the caller gets the default cancelled result.
        onBackPressed();
    }

    @OnClick(R.id.linearLayoutAddDoctor)
    void onClickedOnAddADoctor(){
        Page.startForResult(this, ".Doctors.AddDoctorActivity",
                REQ_CODE_ADD_A_DOCTOR, -1L);
    }

    @Override
    public void onDoctorSelected(long doctorId) {
        Intent data = new Intent();
        // The caller reads this key, and the add path below uses it too, so both ways return the
        // same shape.
        data.putExtra("doctor_id", doctorId);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onDoctorDeleted() {
        viewAllDoctors();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Either RESULT_OK or RESULT_FIRST_USER from the add or edit screen counts as success.
        boolean success = (resultCode == RESULT_OK || resultCode == RESULT_FIRST_USER);
        if (success) {
            if (requestCode == REQ_CODE_ADD_A_DOCTOR){
                // A newly added doctor counts as the selected one
                Intent intent = new Intent();
                // Falls back to -1L when the add screen returned no doctor_id, and that value is
                // still sent back as the selection.
                intent.putExtra("doctor_id", data.getLongExtra("doctor_id", -1L));
                setResult(RESULT_OK, intent);
                finish();
            } else if (requestCode == REQ_CODE_EDIT_DOCTOR){
                viewAllDoctors();
            }
        }
    }
}
