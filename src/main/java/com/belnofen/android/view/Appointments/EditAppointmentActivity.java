/*
 * Loads one appointment by the id extra, shows its values in the form, and holds edits in fields
 * until saveAppointment copies them back onto that same Appointment object and calls update.
 * getAppointmentData fills appointment, doctor, selectedReminderOptionIndex and the picker's time,
 * and setupUI reads all of them, so the lookup has to happen first. The doctor comes back from a
 * picker screen through onActivityResult, the schedule time from dateTimePickerSchedule, and the
 * reminder offset from a dialog over AddAppointmentActivity.REMINDER_OPTIONS. Saving or deleting
 * sets or removes the alarm through AlarmManagerHelper before the record is written or deleted.
 */
package com.belnofen.android.view.Appointments;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.belnofen.android.R;
import com.belnofen.android.helper.AlarmManagerHelper;
import com.belnofen.android.helper.DateFormatter;
import com.belnofen.android.helper.DateTimePickerHelper;
import com.belnofen.android.helper.Page;
import com.belnofen.android.model.Appointment;
import com.belnofen.android.model.Doctor;
import com.belnofen.android.view.BaseActivity;

import java.util.Calendar;

/**
 * Edits or deletes one stored appointment, chosen by the id in the launching intent. It finishes
 * with RESULT_OK after a save, RESULT_FIRST_USER after a delete, and RESULT_CANCELED when no
 * appointment matches. The reminder alarm keeps the appointment's alarmId.
 */
public class EditAppointmentActivity extends BaseActivity implements DateTimePickerHelper.DateTimeSetListener {
    @BindView(R.id.editTextTitle)
    EditText editTextTitle;
    @BindView(R.id.editTextDoctor)
    EditText editTextDoctor;
    @BindView(R.id.editTextDateTime)
    EditText editTextDateTime;
    @BindView(R.id.editTextLocation)
    EditText editTextLocation;
    @BindView(R.id.switchRemindMe)
    Switch switchRemindMe;
    @BindView(R.id.textViewRemindBeforeTime)
    TextView textViewRemindBeforeTime;
    @BindView(R.id.linearLayoutRemindBeforeTime)
    LinearLayout linearLayoutRemindBeforeTime;

    /**
     * Matched in onActivityResult, so only the doctor picker's result replaces the doctor.
     */
    private static final int REQ_CODE_SELECT_DOCTOR = 2148;
    /**
     * Passed to the picker helper and handed back to onDateTimeSet, which ignores it because this
     * screen has a single picker.
     */
    private static final int CODE_SCHEDULE_TIME = 261;

    /**
     * Keeps the chosen schedule time; saveAppointment reads it from here, not from the formatted
     * text in editTextDateTime.
     */
    private DateTimePickerHelper dateTimePickerSchedule;
    private Appointment appointment;
    /**
     * Null when the appointment has no doctor; whatever it holds at save time is written back.
     */
    private Doctor doctor;
    /**
     * Index into AddAppointmentActivity.REMINDER_OPTIONS, stored on save even when the reminder
     * switch is off.
     */
    private int selectedReminderOptionIndex;

    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_edit_appointment;
    }

    @Override
    public void setupVariables() {
        // Created before getAppointmentData, which loads the stored schedule time into it.
        dateTimePickerSchedule = new DateTimePickerHelper(this, CODE_SCHEDULE_TIME, false, this);

        getAppointmentData();
    }

    private void getAppointmentData() {
        // A missing extra yields -1; a lookup that finds nothing for any id is handled by the null
        // check below.
        long id = getIntent().getLongExtra(Page.KEY_ID, -1);
        appointment = Appointment.getAppointment(id);
        if (appointment == null) {
            Toast.makeText(this, "No appointment found with the given credentials", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            // finish only schedules closing, so the return leaves doctor and the picker unset;
            // setupUI checks appointment for the same reason.
            finish();
            return;
        }

        doctor = appointment.getDoctor();
        selectedReminderOptionIndex = appointment.getSelectedReminderOptionIndex();
        dateTimePickerSchedule.setDateTime(appointment.getScheduleDateTime());
    }

    @Override
    public void setupUI() {
        // The activity is already finishing when no appointment was found
        if (appointment == null) {
            return;
        }
        // With focus in touch mode off, a tap fires the click handlers that open the pickers
        // instead of focusing the field for typing.
        editTextDoctor.setFocusableInTouchMode(false);
        editTextDateTime.setFocusableInTouchMode(false);
        editTextTitle.setText(appointment.getTitle());
        if (doctor != null) editTextDoctor.setText(doctor.getName());
        editTextDateTime.setText(DateFormatter.getFormattedDateTimeWithoutWeekDayWithTwoDigitsDate(appointment.getScheduleDateTime()));
        editTextLocation.setText(appointment.getLocation());
        // The stored index must be within REMINDER_OPTIONS, or this lookup throws
        // ArrayIndexOutOfBoundsException.
        textViewRemindBeforeTime.setText(AddAppointmentActivity.REMINDER_OPTIONS[selectedReminderOptionIndex]);
        // Fires onChangedSwitchRemindMe, which shows or hides the reminder choice.
        switchRemindMe.setChecked(appointment.getReminderDateTime() != null);
    }

    @OnClick(R.id.editTextDoctor)
    void onClickedOnSelectDoctor() {
        // The chosen doctor comes back through onActivityResult under REQ_CODE_SELECT_DOCTOR.
        Page.startForResult(this, Page.SELECT_DOCTOR_ACTIVITY, REQ_CODE_SELECT_DOCTOR, -1L);
    }

    @OnClick(R.id.editTextDateTime)
    void onClickedOnDateTime() {
        dateTimePickerSchedule.show();
    }

    @Override
    public void onDateTimeSet(int requestCode, Calendar calendar) {
        // Only the label changes here; the time itself is read later from dateTimePickerSchedule.
        editTextDateTime.setText(DateFormatter.getFormattedDateTimeWithoutWeekDayWithTwoDigitsDate(calendar));
    }

    @OnCheckedChanged(R.id.switchRemindMe)
    void onChangedSwitchRemindMe(boolean isChecked) {
        // GONE also takes the row out of the layout, so no blank space is left while the reminder
        // is off.
        linearLayoutRemindBeforeTime.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.textViewRemindBeforeTime)
    void onClickedOnRemindMe() {
        new AlertDialog.Builder(this)
                .setTitle("Remind me")
                .setItems(AddAppointmentActivity.REMINDER_OPTIONS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Held in the field only; nothing is stored until saveAppointment runs.
                        selectedReminderOptionIndex = which;
                        textViewRemindBeforeTime.setText(AddAppointmentActivity.REMINDER_OPTIONS[which]);
                    }
                })
                .show();
    }

    @OnClick(R.id.imageViewBack)
    void onClickedBack() {
        onBackPressed();
    }

    @OnClick(R.id.imageViewTick)
    void onClickedOnSaveAppointment() {
        saveAppointment();
    }

    @OnClick(R.id.textViewDone)
    void onClickedOnDone() {
        saveAppointment();
    }

    @OnClick(R.id.imageViewDelete)
    void onClickedOnDelete() {
        deleteAppointment();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_SELECT_DOCTOR && resultCode == RESULT_OK) {
            // A result without the extra looks up -1; the held doctor is replaced by the lookup
            // result, and the label changes only when a doctor is found.
            doctor = Doctor.getDoctor(data.getLongExtra("doctor_id", -1));
            if (doctor != null) editTextDoctor.setText(doctor.getName());
        }
    }

    /**
     * Same rules as the add form. The alarm keeps its id, so setting it again moves the old one,
     * and turning the reminder off cancels it.
     */
    private void saveAppointment() {
        // A title of only spaces trims to empty and is rejected before any field of the
        // appointment is changed.
        if (editTextTitle.getText().toString().trim().equals("")) {
            Toast.makeText(this, "Please enter a title", Toast.LENGTH_SHORT).show();
            return;
        }

        appointment.setTitle(editTextTitle.getText().toString().trim());
        appointment.setLocation(editTextLocation.getText().toString().trim());
        appointment.setDoctor(doctor);
        // Set before the reminder is worked out, because getReminderDateTime is given the new
        // schedule time read back from the appointment.
        appointment.setScheduleDateTime(dateTimePickerSchedule.getDateTime());
        appointment.setSelectedReminderOptionIndex(selectedReminderOptionIndex);
        if (switchRemindMe.isChecked()) {
            appointment.setReminderDateTime(AddAppointmentActivity.getReminderDateTime(appointment.getScheduleDateTime(), selectedReminderOptionIndex));
            // The alarm is scheduled only after the new reminder time is already on the
            // appointment passed in.
            AlarmManagerHelper.setAlarmForAppointment(this, appointment);
        } else {
            appointment.setReminderDateTime(null);
            AlarmManagerHelper.removeAlarmOfAppointment(this, appointment);
        }
        appointment.update();

        Toast.makeText(this, "Appointment successfully updated!", Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }

    private void deleteAppointment() {
        // Nothing is deleted until the Delete button is pressed; Cancel has a null listener, which
        // just dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle("Delete appointment details")
                .setMessage("Are you sure you want to delete this appointment? This operation can not be undone.")
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only an appointment with a reminder time has its alarm removed.
                        if (appointment.getReminderDateTime() != null) {
                            AlarmManagerHelper.removeAlarmOfAppointment(EditAppointmentActivity.this, appointment);
                        }
                        appointment.delete();
                        Toast.makeText(EditAppointmentActivity.this, "Appointment successfully deleted", Toast.LENGTH_SHORT).show();
                        setResult(RESULT_FIRST_USER);
                        finish();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
