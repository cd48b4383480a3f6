/*
 * Collects an appointment from a form and stores it. The doctor comes from the intent extra or
 * from the doctor-picking screen through onActivityResult; the date and time are chosen in a
 * DateTimePickerHelper that reports back through onDateTimeSet; a dialog picks one reminder
 * option. The fields doctor, selectedReminderOptionIndex and the picker's stored time hold these
 * choices until addAppointment checks them, builds an Appointment, saves it and asks
 * AlarmManagerHelper for the alarm.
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
 * Form for a new appointment. A doctor given in the "doctor_id" extra is preselected. A successful
 * save sets the reminder alarm, if any, and returns RESULT_OK.
 */
public class AddAppointmentActivity extends BaseActivity implements DateTimePickerHelper.DateTimeSetListener {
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
     * The reminder choices, and how many minutes before the appointment each one rings. The
     * chosen position is stored as the appointment's selectedReminderOptionIndex.
     */
    static final CharSequence[] REMINDER_OPTIONS = {
            "15 minutes before",
            "30 minutes before",
            "1 hour before",
            "2 hours before",
            "1 day before"};
    /**
     * Must stay the same length and order as REMINDER_OPTIONS, since one index reads both: index 2
     * shows "1 hour before" and moves the reminder back 60 minutes.
     */
    static final int[] REMINDER_OPTION_MINUTES = {15, 30, 60, 120, 1440};

    /**
     * Request code that marks the doctor picker's answer in onActivityResult.
     */
    private static final int REQ_CODE_SELECT_DOCTOR = 2147;
    /**
     * Code given to the schedule picker, so its callback can be told apart by requestCode.
     */
    private static final int CODE_SCHEDULE_TIME = 259;

    private DateTimePickerHelper dateTimePickerSchedule;
    private Doctor doctor;
    /**
     * Starts at 0, the 15-minute option, so the label and the saved value agree until the user
     * picks another.
     */
    private int selectedReminderOptionIndex = 0;

    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_add_appointment;
    }

    @Override
    public void setupVariables() {
        dateTimePickerSchedule = new DateTimePickerHelper(this, CODE_SCHEDULE_TIME, false, this);
        // With no extra the lookup uses -1; when no row matches, doctor stays null and the field
        // is left empty.
        doctor = Doctor.getDoctor(getIntent().getLongExtra("doctor_id", -1));
    }

    @Override
    public void setupUI() {
        // A tap opens the picker instead of focusing the field for typing.
        editTextDoctor.setFocusableInTouchMode(false);
        editTextDateTime.setFocusableInTouchMode(false);
        if (doctor != null) editTextDoctor.setText(doctor.getName());
        // Shows the label for the current index, so the default choice is visible before any
        // dialog.
        textViewRemindBeforeTime.setText(REMINDER_OPTIONS[selectedReminderOptionIndex]);
    }

    /**
     * The reminder time is the schedule time moved back by the chosen option.
     */
    static Calendar getReminderDateTime(Calendar scheduleDateTime, int optionIndex) {
        // Works on a copy, so the appointment's own schedule Calendar is not moved. Example:
        // schedule 10:00 with index 1 gives 09:30; with index 4, 1440 minutes, it gives 10:00 the
        // day before.
        Calendar reminderDateTime = (Calendar) scheduleDateTime.clone();
        reminderDateTime.add(Calendar.MINUTE, -REMINDER_OPTION_MINUTES[optionIndex]);
        return reminderDateTime;
    }

    @OnClick(R.id.editTextDoctor)
    void onClickedOnSelectDoctor() {
        // The picked doctor arrives later in onActivityResult under REQ_CODE_SELECT_DOCTOR.
        Page.startForResult(this, Page.SELECT_DOCTOR_ACTIVITY, REQ_CODE_SELECT_DOCTOR, -1L);
    }

    @OnClick(R.id.editTextDateTime)
    void onClickedOnDateTime() {
        dateTimePickerSchedule.show();
    }

    @Override
    public void onDateTimeSet(int requestCode, Calendar calendar) {
        // Only the display; addAppointment reads the time from the picker, not from this text.
        editTextDateTime.setText(DateFormatter.getFormattedDateTimeWithoutWeekDayWithTwoDigitsDate(calendar));
    }

    @OnCheckedChanged(R.id.switchRemindMe)
    void onChangedSwitchRemindMe(boolean isChecked) {
        // GONE also frees the row's space; the chosen option is kept while hidden.
        linearLayoutRemindBeforeTime.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.textViewRemindBeforeTime)
    void onClickedOnRemindMe() {
        new AlertDialog.Builder(this)
                .setTitle("Remind me")
                .setItems(REMINDER_OPTIONS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is a position in REMINDER_OPTIONS, so it also indexes
                        // REMINDER_OPTION_MINUTES.
                        selectedReminderOptionIndex = which;
                        textViewRemindBeforeTime.setText(REMINDER_OPTIONS[which]);
                    }
                })
                .show();
    }

    @OnClick(R.id.imageViewBack)
    void onClickedBack() {
        onBackPressed();
    }

    /**
     * The tick and the Done text both run the same save.
     */
    @OnClick(R.id.imageViewTick)
    void onClickedOnAddAppointment() {
        addAppointment();
    }

    @OnClick(R.id.textViewDone)
    void onClickedOnDone() {
        addAppointment();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the current doctor unchanged.
        if (requestCode == REQ_CODE_SELECT_DOCTOR && resultCode == RESULT_OK) {
            // The picker returns the chosen id under the same "doctor_id" key the starting intent
            // uses.
            doctor = Doctor.getDoctor(data.getLongExtra("doctor_id", -1));
            if (doctor != null) editTextDoctor.setText(doctor.getName());
        }
    }

    /**
     * Title and date/time are required; the doctor and the location may be left empty.
     */
    private void addAppointment() {
        // Trimmed first, so a title of only spaces counts as empty.
        if (editTextTitle.getText().toString().trim().equals("")) {
            Toast.makeText(this, "Please enter a title", Toast.LENGTH_SHORT).show();
            return;
        }
        // Checks the picker's stored time rather than the text field.
        if (dateTimePickerSchedule.getDateTime() == null) {
            Toast.makeText(this, "Please enter a date and time", Toast.LENGTH_SHORT).show();
            return;
        }

        Appointment appointment = new Appointment();
        appointment.setTitle(editTextTitle.getText().toString().trim());
        appointment.setLocation(editTextLocation.getText().toString().trim());
        // May be null, since a doctor is optional.
        appointment.setDoctor(doctor);
        appointment.setScheduleDateTime(dateTimePickerSchedule.getDateTime());
        // Stored even when the switch is off, so the choice is kept with the appointment.
        appointment.setSelectedReminderOptionIndex(selectedReminderOptionIndex);
        // The cast keeps only the low 32 bits of the millisecond clock.
        appointment.setAlarmId((int) System.currentTimeMillis());
        // With the switch off, no reminder time is set on the appointment.
        if (switchRemindMe.isChecked()) {
            appointment.setReminderDateTime(getReminderDateTime(appointment.getScheduleDateTime(), selectedReminderOptionIndex));
        }
        // Saved before the alarm call, which then reads the same appointment object.
        appointment.save();
        // Sets nothing when there is no reminder time.
        AlarmManagerHelper.setAlarmForAppointment(this, appointment);

        Toast.makeText(this, "Appointment successfully saved!", Toast.LENGTH_SHORT).show();
        // RESULT_OK with an empty intent only tells the caller that an appointment was added.
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
