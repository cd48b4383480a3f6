/*
 * Holds one medicine's schedule settings as a DBFlow row, with a setter and getter for each field.
 * Static helpers read one row by id or every row. deleteMedicine tears a medicine down in a fixed
 * order: it reads its MedicineAlarm rows, cancels their alarms through AlarmManagerHelper, deletes
 * those rows and the MedicineReminder rows, and only then deletes the medicine itself. The class
 * also serves as a MedicineListItem that never reports itself as a header.
 */
package com.belnofen.android.model;

import android.content.Context;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.belnofen.android.helper.AlarmManagerHelper;

import java.util.Calendar;
import java.util.List;

public class Medicine extends BaseModel implements MedicineListItem {

    /**
     * Package-private so MedicineAlarm_Table can read it when binding medicine_id and can set it
     * on the stub Medicine it builds from a cursor; a new instance starts at 0.
     */
    long id;

    public String name;

    public boolean isGeneral;

    /**
     * Quantity, day limit, frequency and day count are kept as strings; nothing here parses or
     * checks them, so any format a caller uses is stored as given.
     */
    public String quantityWholeNumber;

    public String quantityDecimal;

    public String quantityUnitType;

    public Calendar startDate;

    public boolean isContinuous;

    public String limitOfNumberOfDays;

    public String intakeFrequency;

    public String intakeDaysCount;

    public boolean isReminderOn;

    public String note;

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGeneral(boolean general) {
        isGeneral = general;
    }

    public void setQuantityWholeNumber(String quantityWholeNumber) {
        this.quantityWholeNumber = quantityWholeNumber;
    }

    public void setQuantityDecimal(String quantityDecimal) {
        this.quantityDecimal = quantityDecimal;
    }

    public void setQuantityUnitType(String quantityUnitType) {
        this.quantityUnitType = quantityUnitType;
    }

    public void setStartDate(Calendar startDate) {
        this.startDate = startDate;
    }

    public void setContinuous(boolean continuous) {
        isContinuous = continuous;
    }

    public void setLimitOfNumberOfDays(String limitOfNumberOfDays) {
        this.limitOfNumberOfDays = limitOfNumberOfDays;
    }

    public void setIntakeFrequency(String intakeFrequency) {
        this.intakeFrequency = intakeFrequency;
    }

    public void setIntakeDaysCount(String intakeDaysCount) {
        this.intakeDaysCount = intakeDaysCount;
    }

    public void setReminderOn(boolean reminderOn) {
        isReminderOn = reminderOn;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    /**
     * Declared here, after the setters; this alarmId is one value per medicine, and nothing in
     * this class relates it to the alarmId held on each MedicineAlarm row.
     */
    public String cycle;

    public int alarmId;


    /**
     * MedicineAlarm_Table calls this no-argument constructor to build a stub that holds only the
     * id, which MedicineAlarm then fills with load().
     */
    public Medicine() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isGeneral() {
        return isGeneral;
    }

    public String getQuantityWholeNumber() {
        return quantityWholeNumber;
    }

    public String getQuantityDecimal() {
        return quantityDecimal;
    }

    public String getQuantityUnitType() {
        return quantityUnitType;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public boolean isContinuous() {
        return isContinuous;
    }

    public String getLimitOfNumberOfDays() {
        return limitOfNumberOfDays;
    }

    public String getIntakeFrequency() {
        return intakeFrequency;
    }

    public String getIntakeDaysCount() {
        return intakeDaysCount;
    }

    public boolean isReminderOn() {
        return isReminderOn;
    }

    public String getNote() {
        return note;
    }

    public String getCycle() {
        return cycle;
    }

    public int getAlarmId() {
        return alarmId;
    }


    /**
     * startDate is printed with Calendar's own toString rather than a formatted date, unlike
     * MedicineAlarm.toString.
     */
    @Override
    public String toString() {
        return "Medicine{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", isGeneral=" + isGeneral +
                ", quantityWholeNumber='" + quantityWholeNumber + '\'' +
                ", quantityDecimal='" + quantityDecimal + '\'' +
                ", quantityUnitType='" + quantityUnitType + '\'' +
                ", startDate=" + startDate +
                ", isContinuous=" + isContinuous +
                ", limitOfNumberOfDays='" + limitOfNumberOfDays + '\'' +
                ", intakeFrequency='" + intakeFrequency + '\'' +
                ", intakeDaysCount='" + intakeDaysCount + '\'' +
                ", isReminderOn=" + isReminderOn +
                ", note='" + note + '\'' +
                ", cycle='" + cycle + '\'' +
                ", alarmId=" + alarmId +
                '}';
    }

    /**
     * @param id id of the medicine
     * @return medicine object with the given id
     */
    public static Medicine getMedicine(long id) {
        // querySingle yields the matching row, or null when the id is unknown, so callers must
        // check for null.
        return SQLite.select()
                .from(Medicine.class)
                .where(Medicine_Table.id.eq(id))
                .querySingle();
    }

    public static List<Medicine> getAllMedicines() {
        return SQLite.select()
                .from(Medicine.class)
                .queryList();
    }

    /**
     * Every step keys on medicine.getId(). The MedicineAlarm table's foreign key is ON DELETE NO
     * ACTION, so child rows are removed here by hand before the medicine itself.
     */
    public static void deleteMedicine(Context context, Medicine medicine) {

        //cancel alarms related to the medicine if any
        List<MedicineAlarm> medicineAlarms = MedicineAlarm.getAlarmsOfMedicine(medicine.getId());
        // The alarm list is read before the rows are deleted below; if it were read afterwards it
        // would be empty and no alarm would be cancelled.
        AlarmManagerHelper.removeAlarmOfMedicine(context, medicineAlarms);

        //delete the medicineAlarm relationships
        MedicineAlarm.removeAlarmsOfMedicine(medicine.getId());

        //delete the medicineReminder relationships
        MedicineReminder.removeRemindersOfMedicine(medicine.getId());

        //delete the medicine
        medicine.delete();
    }

    /**
     * Fixed at false for every Medicine instance.
     */
    @Override
    public boolean isHeader() {
        return false;
    }
}
