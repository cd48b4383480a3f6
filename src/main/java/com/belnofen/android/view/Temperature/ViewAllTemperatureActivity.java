/*
 * Lists every stored temperature entry in a vertical RecyclerView. The list is rebuilt when the
 * adapter reports a delete, or when the edit screen returns after a save or delete. Each rebuild
 * reads all entries again and swaps in a new adapter, so the list reflects the current storage
 * rather than patching single rows.
 */
package com.belnofen.android.view.Temperature;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.android.R;
import com.belnofen.android.adapter.TemperatureAdapter;
import com.belnofen.android.model.Temperature;
import com.belnofen.android.view.BaseActivity;

import java.util.List;

public class ViewAllTemperatureActivity extends BaseActivity implements TemperatureAdapter.TemperatureOperationListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private TemperatureAdapter temperatureAdapter;

    /**
     * Request code that onActivityResult checks; results for any other code are ignored.
     */
    public static final int REQ_CODE_EDIT_TEMPERATURE = 1;

    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_view_all_temperature;
    }

    @Override
    public void setupUI() {
        viewAllTemperature();
    }

    /**
     * A fresh adapter and layout manager are created on every call, so a reload replaces the whole
     * list instead of updating rows in place.
     */
    private void viewAllTemperature() {
        List<Temperature> temperatures = Temperature.getAllTemperature();
        temperatureAdapter = new TemperatureAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(temperatureAdapter);
        temperatureAdapter.addAll(temperatures);
    }

    @OnClick(R.id.imageViewBack)
    void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void onTemperatureDeleted() {
        // Reloads everything from storage rather than removing just the deleted row.
        viewAllTemperature();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK comes from a saved edit and RESULT_FIRST_USER from a delete. RESULT_CANCELED,
        // sent when the entry is not found, leaves the list as it is.
        if (requestCode == REQ_CODE_EDIT_TEMPERATURE &&
                (resultCode == RESULT_OK || resultCode == RESULT_FIRST_USER)) {
            viewAllTemperature();
        }
    }
}
