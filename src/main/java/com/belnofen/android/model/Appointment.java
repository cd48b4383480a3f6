/*
 * DBFlow model of one appointment: title, location, linked Doctor, schedule and reminder
 * Calendars, a reminder option index and an alarm id. The static helpers read rows through the
 * Appointment_Table column properties and then call load() on each linked Doctor. This is needed
 * because the table adapter fills only the doctor's id from the doctor_id column. isHeader always
 * returns false, so appointments can sit beside header entries in one AppointmentListItem list.
 */
package com.belnofen.android.model;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.belnofen.android.helper.DateFormatter;

import java.util.Calendar;
import java.util.List;

public class Appointment extends BaseModel implements AppointmentListItem {
    /**
     * Package-private so Appointment_Table can write the generated key after insert. Its exists
     * check treats 0 or less as not yet stored.
     */
    long id;

    public String title;

    public String location;

    /**
     * Stored only as the doctor_id foreign key. Right after a read it holds just the id until
     * load() fills the rest.
     */
    public Doctor doctor;

    /**
     * Saved as an INTEGER column through the Calendar converter. The list helpers sort on this
     * column.
     */
    public Calendar scheduleDateTime;

    /**
     * May be null, so toString checks it before formatting.
     */
    public Calendar reminderDateTime;

    public int selectedReminderOptionIndex;

    public int alarmId;

    // setters --------------------------------
    public void setId(long id){
        this.id = id;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public void setLocation(String location){
        this.location = location;
    }

    public void setDoctor(Doctor doctor){
        this.doctor = doctor;
    }

    public void setScheduleDateTime(Calendar scheduleDateTime){
        this.scheduleDateTime = scheduleDateTime;
    }

    public void setReminderDateTime(Calendar reminderDateTime){
        this.reminderDateTime = reminderDateTime;
    }

    public void setSelectedReminderOptionIndex(int selectedReminderOptionIndex){
        this.selectedReminderOptionIndex = selectedReminderOptionIndex;
    }

    public void setAlarmId(int alarmId){
        this.alarmId = alarmId;
    }
    // setters end ----------------------------

    // getters --------------------------------
    public long getId(){
        return id;
    }

    public String getTitle(){
        return title;
    }

    public String getLocation(){
        return location;
    }

    public Doctor getDoctor(){
        return doctor;
    }

    public Calendar getScheduleDateTime(){
        return scheduleDateTime;
    }

    public Calendar getReminderDateTime(){
        return reminderDateTime;
    }

    public int getSelectedReminderOptionIndex(){
        return selectedReminderOptionIndex;
    }

    public int getAlarmId(){
        return alarmId;
    }
    // getters end ----------------------------

    @Override
    public String toString() {
        return "Appointment{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", location='" + location + '\'' +
                ", doctor=" + doctor +
                ", scheduleDateTime=" + DateFormatter.getFormattedDateTimeWithoutWeekDay(scheduleDateTime) +
                ", reminderDateTime=" + ((reminderDateTime != null) ? DateFormatter.getFormattedDateTimeWithoutWeekDay(reminderDateTime) : "null") +
                ", alarmId=" + alarmId +
                '}';
    }

    // database utilities -------------------------------------------------------------------------
    public static Appointment getAppointment(long id){
        // querySingle yields null when no row has this id, so callers must handle a null result.
        Appointment appointment = SQLite.select()
        .from(Appointment.class)
        .where(Appointment_Table.id.eq(id))
        .querySingle();

        // Fills the Doctor stub, which the cursor read left holding only its id. Rows with no
        // doctor keep a null doctor.
        if(appointment!= null && appointment.getDoctor()!= null) {
            appointment.getDoctor().load();
        }

        return appointment;
    }

    public static List<Appointment> getAllAppointments(){
        // The false flag sorts descending, so the latest scheduled appointment comes first.
        List<Appointment> appointments = SQLite.select()
                .from(Appointment.class)
                .orderBy(Appointment_Table.scheduleDateTime, false)
                .queryList();

        // Each appointment with a doctor costs one extra load query. A list of 10 appointments can
        // therefore run up to 11 queries.
        for(int i=0; i< appointments.size(); i++) {
            Appointment appointment = appointments.get(i);
            if(appointment.getDoctor()!= null) {
                appointment.getDoctor().load();
            }
        }

        return  appointments;
    }

    public static List<Appointment> getAppointmentsOfDoctor(long doctorId){
        // Filters on the raw doctor_id column, so no Doctor row is needed to match. Order is
        // newest schedule first, as in getAllAppointments.
        List<Appointment> appointments = SQLite.select()
                .from(Appointment.class)
                .where(Appointment_Table.doctor_id.eq(doctorId))
                .orderBy(Appointment_Table.scheduleDateTime, false)
                .queryList();

        for(int i=0; i< appointments.size(); i++) {
            Appointment appointment = appointments.get(i);
            if(appointment.getDoctor()!= null) {
                appointment.getDoctor().load();
            }
        }

        return  appointments;
    }
    // database utilities end ---------------------------------------------------------------------


    // implemented methods --------------------
    @Override
    public boolean isHeader() {
        // A stored appointment is never a list header.
        return false;
    }
    // implemented methods end ----------------
}
