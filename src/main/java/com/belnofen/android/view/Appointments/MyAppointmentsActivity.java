/*
 * Lists stored appointments in a scrolling list split into upcoming and past sections, or shows an
 * empty-state panel when there are none. Every refresh goes through viewAllAppointments, which
 * reloads all appointments and rebuilds the adapter from scratch. A refresh happens at setup, on a
 * deletion reported by the list adapter, and on a successful result under either request code. The
 * add screen is started for a result with the add request code.
 */
package com.belnofen.android.view.Appointments;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.android.R;
import com.belnofen.android.adapter.AppointmentsAdapter;
import com.belnofen.android.helper.Page;
import com.belnofen.android.model.Appointment;
import com.belnofen.android.model.AppointmentHeader;
import com.belnofen.android.model.AppointmentListItem;
import com.belnofen.android.view.DrawerActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyAppointmentsActivity extends DrawerActivity implements AppointmentsAdapter.AppointmentOperationListener {

    @BindView(R.id.headerAppointment)
    TextView headerAppointment;
    @BindView(R.id.textViewAppointmentDone)
    TextView textViewAppointmentDone;
    @BindView(R.id.recyclerViewAppointments)
    RecyclerView recyclerViewAppointments;

    @BindView(R.id.linearLayoutNoAppointment)
    LinearLayout linearLayoutNoAppointment;
    /**
     * Request codes tell onActivityResult which screen returned; only these two trigger a refresh.
     */
    private static final int REQ_CODE_ADD_AN_APPOINTMENT = 1235;
    public static final int REQ_CODE_EDIT_APPOINTMENT = 6586;
    /**
     * Replaced by a new instance on each refresh that finds appointments. Left untouched when none
     * are found.
     */
    private AppointmentsAdapter appointmentAdapter;

    @Override
    public int setLayoutResourceId() {
        return R.layout.activity_my_appointments;
    }

    @Override
    public void setupUI() {
        super.setupUI();
        viewAllAppointments();
    }

    private void viewAllAppointments(){
        // Reads the full set each time instead of patching the old list, so adds, edits and
        // deletes are all shown the same way.
        List<Appointment> appointmentList = Appointment.getAllAppointments();
        List<AppointmentListItem> finalList = getAppointmentListWithHeaders(appointmentList);
        // Emptiness is judged on the raw list. A non-empty list always yields at least one header
        // plus its entry.
        if (appointmentList.size() == 0){
            recyclerViewAppointments.setVisibility(View.GONE);
            linearLayoutNoAppointment.setVisibility(View.VISIBLE);
        } else {
            // Built anew on each refresh and given only this load's items.
            appointmentAdapter = new AppointmentsAdapter(this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                    LinearLayoutManager.VERTICAL, false);
            recyclerViewAppointments.setLayoutManager(linearLayoutManager);
            recyclerViewAppointments.setAdapter(appointmentAdapter);
            appointmentAdapter.addAll(finalList);

            linearLayoutNoAppointment.setVisibility(View.GONE);
            recyclerViewAppointments.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateLanguage() {
        super.updateLanguage();
        headerAppointment.setText(R.string.appointment);
        textViewAppointmentDone.setText(R.string.appointment_add);
    }

    @OnClick(R.id.linearLayoutAddAppointment)
    void onClickedOnAddAppointment(){
        // Started for a result so onActivityResult can reload the list after the new appointment
        // is saved.
        Page.startForResult(this, ".Appointments.AddAppointmentActivity",
                REQ_CODE_ADD_AN_APPOINTMENT, -1L);
    }

    @Override
    public void onAppointmentDeleted() {
        viewAllAppointments();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_FIRST_USER is accepted alongside RESULT_OK. A cancelled screen returns neither,
        // so the list is left as it is.
        boolean saved = (resultCode == RESULT_OK || resultCode == RESULT_FIRST_USER);
        if (saved) {
            if (requestCode == REQ_CODE_ADD_AN_APPOINTMENT || requestCode == REQ_CODE_EDIT_APPOINTMENT){
                viewAllAppointments();
            }
        }
    }

    /**
     * Upcoming appointments come first, then past ones, each group led by a header only if it has
     * entries. Upcoming ones come soonest first, past ones latest first. With the time now 10:00,
     * appointments at 09:00, 11:00 and 12:00 give [Upcoming, 11:00, 12:00, Past, 09:00].
     */
    private List<AppointmentListItem> getAppointmentListWithHeaders(List<Appointment> appointmentList){
        List<AppointmentListItem> finalList = new ArrayList<>();
        List<AppointmentListItem> upComingList = new ArrayList<>();
        List<AppointmentListItem> pastList = new ArrayList<>();
        // Taken once before the loop, so every appointment is compared against the same instant.
        Calendar currentCalendar = Calendar.getInstance();

        for (Appointment appointment : appointmentList){
            // The test is strictly greater, so an appointment at exactly the current millisecond
            // counts as past.
            if (appointment.getScheduleDateTime().getTimeInMillis() > currentCalendar.getTimeInMillis()){
                // The header is added only with the first entry of a group, so an empty group gets
                // no header.
                if (upComingList.size() == 0){
                    AppointmentHeader header = new AppointmentHeader("Upcoming");
                    upComingList.add(header);
                }
                // Inserted right after the header: the input is latest first, so this puts the
                // soonest first.
                upComingList.add(1, appointment);
            } else {
                if (pastList.size() == 0){
                    AppointmentHeader header = new AppointmentHeader("Past");
                    pastList.add(header);
                }
                // Past entries are appended, so they keep the input order.
                pastList.add(appointment);
            }
        }
        // The upcoming section always comes before the past one.
        finalList.addAll(upComingList);
        finalList.addAll(pastList);
        return finalList;
    }
}
