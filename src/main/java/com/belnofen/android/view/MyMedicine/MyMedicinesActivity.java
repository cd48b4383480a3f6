/*
 * Lists the user's medicines in a Current section and a Past section, or shows an empty-state
 * panel when there are none. setupUI, the adapter's deletion callback and a successful return from
 * the add or edit screen all rebuild the screen through viewAllMedicines. That method loads every
 * medicine, groups them with getMedicineListWithHeaders and hands the result to a new adapter.
 * Grouping compares dates truncated to midnight, so the time of day does not affect which section
 * a medicine lands in.
 */
package com.belnofen.android.view.MyMedicine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.android.R;
import com.belnofen.android.adapter.MedicineAdapter;
import com.belnofen.android.helper.Page;
import com.belnofen.android.model.Medicine;
import com.belnofen.android.model.MedicineHeader;
import com.belnofen.android.model.MedicineListItem;
import com.belnofen.android.view.DrawerActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyMedicinesActivity extends DrawerActivity implements MedicineAdapter.MedicineOperationListener {

    /**
     * onActivityResult matches these request codes, and only results for these two reload the
     * list.
     */
    private static final int REQ_CODE_ADD_MEDICINE = 1835;
    public static final int REQ_CODE_EDIT_MEDICINE = 4545;

    @BindView(R.id.headerMyMedicines)
    TextView headerMyMedicines;

    @BindView(R.id.textViewAddMedicine)
    TextView textViewAddMedicine;

    @BindView(R.id.recyclerViewMedicines)
    RecyclerView recyclerViewMedicines;

    @BindView(R.id.linearLayoutNoMedicines)
    LinearLayout linearLayoutNoMedicines;

    /**
     * Replaced by a new instance on every non-empty reload rather than updated in place.
     */
    private MedicineAdapter medicineAdapter;


    @Override
    public int setLayoutResourceId() {
        return R.layout.activity_my_medicines;
    }

    @Override
    public void setupUI() {
        super.setupUI();

        viewAllMedicines();
    }

    private void viewAllMedicines() {

        List<Medicine> medicineList = Medicine.getAllMedicines();
        List<MedicineListItem> medicineListItemList = getMedicineListWithHeaders(medicineList);

        // Emptiness is judged on the raw list, and the grouped list is then empty too, because a
        // header is added only together with a medicine.
        if ( medicineList.size() == 0 ) {
            recyclerViewMedicines.setVisibility(View.GONE);
            linearLayoutNoMedicines.setVisibility(View.VISIBLE);
        } else {

            // A new adapter on each reload means the shown items come only from this load.
            medicineAdapter = new MedicineAdapter(this);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerViewMedicines.setLayoutManager(linearLayoutManager);
            recyclerViewMedicines.setAdapter(medicineAdapter);

            medicineAdapter.addAll(medicineListItemList);

            linearLayoutNoMedicines.setVisibility(View.GONE);
            recyclerViewMedicines.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateLanguage() {
        super.updateLanguage();

        headerMyMedicines.setText(R.string.my_medicine);
        textViewAddMedicine.setText(R.string.my_medicine_add);
    }

    @OnClick (R.id.linearLayoutAddMedicine)
    void onClickedOnAddMedicine() {

        Page.startForResult(this, ".MyMedicine.AddMedicineActivity", REQ_CODE_ADD_MEDICINE, -1L);
    }

    @Override
    public void onMedicineDeleted() {

        viewAllMedicines();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK is -1 and RESULT_FIRST_USER is 1; either one triggers a reload, while
        // RESULT_CANCELED (0) leaves the list unchanged.
        if ( resultCode == RESULT_OK ||  resultCode == RESULT_FIRST_USER  ) {

            if ( requestCode == REQ_CODE_ADD_MEDICINE || requestCode == REQ_CODE_EDIT_MEDICINE ) {
                viewAllMedicines();
            }
        }
    }


    /**
     * Returns current medicines followed by past ones, and each group keeps the input order. A
     * group gets a MedicineHeader only when it has at least one entry, so an empty input yields an
     * empty list.
     */
    private List<MedicineListItem> getMedicineListWithHeaders(List<Medicine> medicineList) {

        List<MedicineListItem> finalList = new ArrayList<>();
        List<MedicineListItem> currentMedicineList = new ArrayList<>();
        List<MedicineListItem> pastMedicineList = new ArrayList<>();

        // Today is truncated to midnight, so a start date later today still counts as started.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long currentTimeMillis = today.getTimeInMillis();

        for ( Medicine medicine : medicineList ) {
            boolean isCurrent;

            // The start date is truncated the same way, so both sides compare whole days.
            Calendar startDate = medicine.getStartDate();
            startDate.set(Calendar.HOUR_OF_DAY, 0);
            startDate.set(Calendar.MINUTE, 0);
            startDate.set(Calendar.SECOND, 0);
            startDate.set(Calendar.MILLISECOND, 0);
            long startDateTimeMillis = startDate.getTimeInMillis();

            boolean hasVirtuallyStarted = startDateTimeMillis <= currentTimeMillis;
            boolean hasntVirtuallyStarted = startDate.getTimeInMillis() > today.getTimeInMillis();

            // The end date is the start plus the day limit. With a limit of 5 and a start three
            // days ago, the end is two days ahead, so the medicine is active. With a start ten
            // days ago, the end was five days back, so the medicine is inactive unless it is
            // continuous. An end equal to today counts as ended.
            Calendar endDate = Calendar.getInstance();
            endDate.setTimeInMillis(startDate.getTimeInMillis());
            endDate.add(Calendar.DATE, Integer.valueOf(medicine.getLimitOfNumberOfDays()));
            boolean isActive = medicine.isContinuous() || (endDate.getTimeInMillis() > today.getTimeInMillis());

            // This reduces to "not yet started, or active", so a start tomorrow lands in Current
            // whatever its limit.
            isCurrent = hasntVirtuallyStarted || (hasVirtuallyStarted && isActive);

            if ( isCurrent ) {
                if( currentMedicineList.size() == 0 ) {
                    currentMedicineList.add(new MedicineHeader("Current"));
                }

                currentMedicineList.add(medicine);
            } else {
                if( pastMedicineList.size() == 0 ) {
                    pastMedicineList.add(new MedicineHeader("Past"));
                }

                pastMedicineList.add(medicine);
            }
        }

        finalList.addAll(currentMedicineList);
        finalList.addAll(pastMedicineList);

        return finalList;
    }
}
