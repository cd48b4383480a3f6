/*
 * Shows the prescriptions that belong to one doctor as a vertical list, or a no-data message when
 * there are none. The doctor's id comes from the fragment arguments under KEY_DOCTOR_ID.
 * onCreateView binds the views before calling refreshList, which needs them to be non-null.
 */
package com.belnofen.android.view.Doctors;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnofen.android.R;
import com.belnofen.android.adapter.PrescriptionAdapter;
import com.belnofen.android.model.Prescription;

import java.util.List;

public class PrescriptionFragment extends Fragment {
    public static final String KEY_DOCTOR_ID = "doctor_id";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.textViewNoData)
    TextView textViewNoData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appointment_prescription, container, false);
        ButterKnife.bind(this, view);
        // The layout's no-data text is replaced here, before refreshList decides which of the two
        // views is visible.
        textViewNoData.setText("No Prescriptions Found");
        refreshList();
        return view;
    }

    /**
     * Public so a host can reload the list after changes. Each non-empty call builds a fresh
     * adapter and layout manager rather than updating the old ones. Exactly one of recyclerView
     * and textViewNoData is left visible.
     */
    public void refreshList() {
        // Get the prescriptions list
        long id = getArguments().getLong(KEY_DOCTOR_ID);
        List<Prescription> prescriptionList = Prescription.getPrescriptionsOfDoctor(id);

        if (prescriptionList.size()==0) {
            // Set no data screen and hide the recycler view
            recyclerView.setVisibility(View.GONE);
            textViewNoData.setVisibility(View.VISIBLE);
        } else {
            // Create the adapter
            PrescriptionAdapter adapter = new PrescriptionAdapter(getContext());

            // Setup the recycler view
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

            // Fill the recycler view
            adapter.addAll(prescriptionList);

            // Display the recycler view and hide the no data screen
            textViewNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
