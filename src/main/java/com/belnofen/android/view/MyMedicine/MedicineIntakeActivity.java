/*
 * Shows a dose screen whose header is the medicine name passed in the launching intent. Take saves
 * a history entry stamped with the current time before leaving, while Back, Skip and Snooze only
 * leave the screen.
 */
package com.belnofen.android.view.MyMedicine;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.android.R;
import com.belnofen.android.model.MedicineIntakeHistory;
import com.belnofen.android.view.BaseActivity;

import java.util.Calendar;

public class MedicineIntakeActivity extends BaseActivity {

    /**
     * This intent extra is read for both the header and the saved history name; if a caller omits
     * it, getStringExtra returns null for both.
     */
    public static final String KEY_MEDICINE_NAME = "medicine_name";

    @BindView(R.id.headerMedicineName)
    TextView headerMedicineName;

    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_medicine_intake;
    }

    @Override
    public void setupUI() {
        super.setupUI();

        headerMedicineName.setText(getIntent().getStringExtra(KEY_MEDICINE_NAME));
    }

    @OnClick (R.id.imageViewBack)
    void onClickedBack() {
        this.onBackPressed();
    }

    @OnClick (R.id.linearLayoutTake)
    void onClickedTake() {

        MedicineIntakeHistory medicineIntakeHistory = new MedicineIntakeHistory();
        medicineIntakeHistory.setName(getIntent().getStringExtra(KEY_MEDICINE_NAME));
        // Calendar.getInstance gives the current moment in the default time zone, so the entry
        // records when Take was pressed.
        medicineIntakeHistory.setIntakeDateTime(Calendar.getInstance());
        medicineIntakeHistory.save();

        // The entry is saved before the screen is left.
        this.onBackPressed();
    }

    @OnClick (R.id.linearLayoutSkip)
    void onClickedSkip() {
        this.onBackPressed();
    }

    @OnClick (R.id.linearLayoutSnooze)
    void onClickedSnooze() {
        this.onBackPressed();
    }

}
