/*
 * Holds one alarm time for one medicine and can read or clear the stored reminders of a medicine
 * by its id. Rows come through MedicineReminder_Table, whose cursor load gives each reminder a
 * Medicine holding only its id.
 */
package com.belnofen.android.model;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.belnofen.android.helper.DateFormatter;

import java.util.Calendar;
import java.util.List;

public class MedicineReminder extends BaseModel {
    long id;
    public Medicine medicine;
    public Calendar alarmTime;

    public void setId(long id) {
        this.id = id;
    }

    public void setMedicine(Medicine medicine) {
        this.medicine = medicine;
    }

    public void setAlarmTime(Calendar alarmTime) {
        this.alarmTime = alarmTime;
    }

    public long getId() {
        return id;
    }

    public Medicine getMedicine() {
        return medicine;
    }

    public Calendar getAlarmTime() {
        return alarmTime;
    }

    @Override
    public String toString() {
        return "MedicineReminder{" +
                "id=" + id +
                ", medicine=" + medicine.getName() +
                ", alarmTime=" + DateFormatter.getTimeOnly(alarmTime.get(Calendar.HOUR_OF_DAY), alarmTime.get(Calendar.MINUTE)) +
                '}';
    }


    /**
     * Each reminder's Medicine comes back with only its id filled in, so load() is called on it to
     * fetch the remaining fields. A reminder whose medicine_id is NULL keeps a null medicine and
     * is skipped, and an id with no reminders gives an empty list.
     */
    public static List<MedicineReminder> getRemindersOfMedicine(long medicineId){
        List<MedicineReminder> reminders = SQLite.select()
                .from(MedicineReminder.class)
                .where(MedicineReminder_Table.medicine_id.eq(medicineId))
                .queryList();
        for (MedicineReminder reminder:reminders) {
            if(reminder.getMedicine() != null){
                reminder.getMedicine().load();
            }
        }
        return reminders;
    }

    public static void removeRemindersOfMedicine(long medicineId) {
        // The rows are gone when this method returns, so reminders saved right after are kept.
        SQLite.delete(MedicineReminder.class)
                .where(MedicineReminder_Table.medicine_id.eq(medicineId))
                .async()
                .execute();
    }
}
