/*
 * Lists every stored reading in a vertical RecyclerView. The list is rebuilt when the adapter
 * reports a deletion, or when a result with REQ_CODE_EDIT_BLOOD_PRESSURE arrives with RESULT_OK or
 * RESULT_FIRST_USER.
 */
package com.belnofen.android.view.BloodPressure;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.android.R;
import com.belnofen.android.adapter.BloodPressureAdapter;
import com.belnofen.android.model.BloodPressure;
import com.belnofen.android.view.BaseActivity;

import java.util.List;

public class ViewAllBloodPressureActivity extends BaseActivity implements BloodPressureAdapter.BloodPressureOperationListener {

    /**
     * Only activity results that carry this request code can trigger a reload.
     */
    public static final int REQ_CODE_EDIT_BLOOD_PRESSURE = 0x01;

    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    private BloodPressureAdapter bloodPressureAdapter;

    @Override
    public void setupUI() {
        viewAllBloodPressure();
    }

    /**
     * Each call builds a new adapter and layout manager and refills them from the database, so a
     * reload drops any state the old adapter held.
     */
    private void viewAllBloodPressure(){
        List<BloodPressure> bloodPressureList = BloodPressure.getAllBloodPressure();

        bloodPressureAdapter = new BloodPressureAdapter(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(bloodPressureAdapter);

        bloodPressureAdapter.addAll(bloodPressureList);
    }

    @OnClick(R.id.imageViewBack)
    void onBackClicked(){
        onBackPressed();
    }

    @Override
    public void onBloodPressureDeleted() {
        viewAllBloodPressure();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQ_CODE_EDIT_BLOOD_PRESSURE){

            // Any other result code, such as RESULT_CANCELED when the entry was not found, leaves
            // the list unchanged.
            if (resultCode == RESULT_OK || resultCode == RESULT_FIRST_USER){
                viewAllBloodPressure();
            }

        }

    }

    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_view_all_blood_pressure;
    }
}
