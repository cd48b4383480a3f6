/*
 * Lists the appointments of one doctor, whose id must be passed in the fragment arguments under
 * doctor_id. onCreateView inflates a shared list layout, binds its views, sets the empty-state
 * text and calls refreshList, which can also be called later to reload. refreshList shows the
 * empty label when there are no appointments, otherwise a vertical list filled through a new
 * adapter.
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
import com.belnofen.android.adapter.AppointmentsAdapter;
import com.belnofen.android.model.Appointment;
import com.belnofen.android.model.AppointmentListItem;

import java.util.ArrayList;
import java.util.List;

public class AppointmentFragment extends Fragment {
  public static final String KEY_DOCTOR_ID = "doctor_id";
  @BindView(R.id.textViewNoData)
  TextView textViewNoData;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_appointment_prescription, container, false);
    // Binding must come before the label and list are used below, or their fields are still null.
    ButterKnife.bind(this, view);

    textViewNoData.setText("No Appointments Found");

    refreshList();

    return view;
  }

  public void refreshList() {
    // Arguments must be set before the view is created; a missing key reads as 0.
    long doctorId = getArguments().getLong(KEY_DOCTOR_ID);

    List<Appointment> appointments = Appointment.getAppointmentsOfDoctor(doctorId);

    List<AppointmentListItem> items = new ArrayList<>();
    // Appointments are copied into a list of the adapter's item type, which Appointment can be
    // assigned to.
    items.addAll(appointments);

    if (appointments.size() == 0) {
      recyclerView.setVisibility(View.GONE);
      textViewNoData.setVisibility(View.VISIBLE);
    }else {
      // Each non-empty refresh builds a new adapter and layout manager, replacing any set by an
      // earlier call.
      AppointmentsAdapter adapter = new AppointmentsAdapter(getContext());

      LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
      recyclerView.setLayoutManager(layoutManager);

      recyclerView.setAdapter(adapter);

      adapter.addAll(items);

      textViewNoData.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);
    }
  }
}
