/*
 * Stores one scheduled alarm for a medicine as a DBFlow row, linked to its parent through the
 * medicine_id column. Lookups by medicine or by alarmId return alarms whose parent Medicine is
 * loaded in full, because the adapter fills in only the parent's id. Other static helpers report
 * the hours until the next future alarm, hand new alarms to MedicineAlarmDbHelper, and bulk-delete
 * all rows of one medicine.
 */
package com.belnofen.android.model;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.belnofen.android.helper.DateFormatter;
import com.belnofen.android.helper.MedicineAlarmDbHelper;

import java.util.Calendar;
import java.util.List;

public class MedicineAlarm extends BaseModel {
    long id;

    //parent Medicine
    public Medicine medicine;

    /**
     * A separate number from the row id; getMedicineAlarm matches on this one.
     */
    public int alarmId;

    public Calendar alarmTime;

    public boolean isRepeating;

    public int dayInterval;

    public void setId(long id) {
        this.id = id;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public void setMedicine(Medicine medicine) {
        this.medicine = medicine;
    }

    public void setAlarmTime(Calendar alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setRepeating(boolean repeating) {
        isRepeating = repeating;
    }

    public void setDayInterval(int dayInterval) {
        this.dayInterval = dayInterval;
    }

    public long getId() {
        return id;
    }

    public Medicine getMedicine() {
        return medicine;
    }

    public int getAlarmId() {
        return alarmId;
    }

    public Calendar getAlarmTime() {
        return alarmTime;
    }

    public boolean isRepeating() {
        return isRepeating;
    }

    public int getDayInterval() {
        return dayInterval;
    }

    public MedicineAlarm() {
    }

    @Override
    public String toString() {
        // Prints the parent by name only and copes with a null parent.
        return "MedicineAlarm{" +
                "id=" + id +
                ", medicine=" + (medicine == null ? null : medicine.getName()) +
                ", alarmId=" + alarmId +
                ", alarmTime=" + DateFormatter.getFormattedDateTimeWithoutWeekDay(alarmTime) +
                ", isRepeating=" + isRepeating +
                ", dayInterval=" + dayInterval +
                '}';
    }

    /**
     * @param medicineId id of the related medicine
     * @return related medicineAlarm rows from database
     */
    public static List<MedicineAlarm> getAlarmsOfMedicine(long medicineId) {
        List<MedicineAlarm> medicineAlarms = SQLite.select()
                .from(MedicineAlarm.class)
                .where(MedicineAlarm_Table.medicine_id.eq(medicineId))
                .queryList();
        // Each parent is loaded so callers see all of its fields; rows with a NULL medicine_id are
        // skipped.
        for (MedicineAlarm medicineAlarm :
                medicineAlarms) {
            if (medicineAlarm.getMedicine() != null) {
                medicineAlarm.getMedicine().load();
            }
        }
        return medicineAlarms;
    }

    /**
     * Matches on alarmId, not on the row id. Returns null if there is no match. Its medicine is
     * loaded, as in getAlarmsOfMedicine.
     */
    public static MedicineAlarm getMedicineAlarm(int id) {
        MedicineAlarm medicineAlarm = SQLite.select()
                .from(MedicineAlarm.class)
                .where(MedicineAlarm_Table.alarmId.eq(id))
                .querySingle();
        if (medicineAlarm != null && medicineAlarm.getMedicine() != null) {
            medicineAlarm.getMedicine().load();
        }
        return medicineAlarm;
    }

    /**
     * Takes the earliest alarm later than now and turns the gap into whole hours, truncated, plus
     * one. For example, 30 minutes is 1800 s, and 1800/3600 = 0, so the result is 1; exactly 2
     * hours gives 7200/3600 = 2, so the result is 3. Returns -1 when no alarm lies in the future.
     */
    public static int getHoursLeftToImmediateNextAlarm() {
        List<MedicineAlarm> allMedicineAlarms = SQLite.select()
                .from(MedicineAlarm.class)
                .where(MedicineAlarm_Table.alarmTime.greaterThan(Calendar.getInstance()))
                .orderBy(MedicineAlarm_Table.alarmTime, true)
                .queryList();
        if (allMedicineAlarms.size() > 0) {
            return (int) (((allMedicineAlarms.get(0).getAlarmTime().getTimeInMillis() - Calendar.getInstance().getTimeInMillis()) / 1000) / 3600) + 1;
        } else {
            return -1;
        }
    }

    //from here - adding medicine alarms
    public static void addMedicineAlarm(Medicine medicine) {
        // Building and saving the alarm rows for the medicine is done entirely by
        // MedicineAlarmDbHelper.
        MedicineAlarmDbHelper.addMedicineAlarmsToDatabase(medicine);
    }

    /**
     * Deletes database rows only; the scheduled alarms are cancelled separately, as deleteMedicine
     * does before calling this.
     */
    public static void removeAlarmsOfMedicine(long medicineId) {
        // The rows are gone when this method returns, so alarms saved right after are kept.
        SQLite.delete(MedicineAlarm.class)
                .where(MedicineAlarm_Table.medicine_id.eq(medicineId))
                .async()
                .execute();
    }

}
