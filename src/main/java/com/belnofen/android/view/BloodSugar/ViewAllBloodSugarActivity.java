/*
 * Lists every stored blood sugar entry in a vertical RecyclerView and rebuilds the list when an
 * entry changes. The adapter reports deletions through onBloodSugarDeleted. A return with this
 * request code and RESULT_OK or RESULT_FIRST_USER also triggers a reload, while RESULT_CANCELED
 * does not.
 */
package com.belnofen.android.view.BloodSugar;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.android.R;
import com.belnofen.android.adapter.BloodSugarAdapter;
import com.belnofen.android.model.BloodSugar;
import com.belnofen.android.view.BaseActivity;

import java.util.List;

public class ViewAllBloodSugarActivity extends BaseActivity implements
        BloodSugarAdapter.BloodSugarOperationListener{
    public final static int REQ_CODE_EDIT_BLOOD_SUGAR = 1;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BloodSugarAdapter bloodSugarAdapter;

    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_view_all_blood_sugar;
    }

    @Override
    public void setupUI() {
        viewAllBloodSugar();
    }

    private void viewAllBloodSugar() {
        // Each call creates a new adapter and layout manager and reloads every entry, replacing
        // whatever list was shown before.
        List<BloodSugar> bloodSugars = BloodSugar.getAllBloodSugar();
        bloodSugarAdapter = new BloodSugarAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(bloodSugarAdapter);
        bloodSugarAdapter.addAll(bloodSugars);
    }

    @OnClick(R.id.imageViewBack)
    void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void onBloodSugarDeleted() {
        viewAllBloodSugar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the edit screen's result codes: RESULT_OK follows an update and
        // RESULT_FIRST_USER a delete, and both change what the list must show.
        if((requestCode == REQ_CODE_EDIT_BLOOD_SUGAR) && ((resultCode == RESULT_OK) || (resultCode == RESULT_FIRST_USER))) {
            viewAllBloodSugar();
        }
    }
}
