/*
 * Tells DBFlow how to open AppDatabase: the constructor registers one model adapter per table with
 * the shared holder, and the three getters give the database class, its name and its version from
 * the AppDatabase constants. A table only exists for DBFlow if its adapter is added in this
 * constructor.
 */
package com.belnofen.android.database;

import com.belnofen.android.model.Appointment_Table;
import com.belnofen.android.model.BloodPressure_Table;
import com.belnofen.android.model.BloodSugar_Table;
import com.belnofen.android.model.Diary_Table;
import com.belnofen.android.model.Doctor_Table;
import com.belnofen.android.model.EmergencyContact_Table;
import com.belnofen.android.model.MedicineAlarm_Table;
import com.belnofen.android.model.MedicineIntakeHistory_Table;
import com.belnofen.android.model.MedicineReminder_Table;
import com.belnofen.android.model.Medicine_Table;
import com.belnofen.android.model.MessageThread_Table;
import com.belnofen.android.model.Message_Table;
import com.belnofen.android.model.Notification_Table;
import com.belnofen.android.model.Prescription_Table;
import com.belnofen.android.model.RenataProduct_Table;
import com.belnofen.android.model.Temperature_Table;
import com.belnofen.android.model.Weight_Table;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * DBFlow definition of AppDatabase (file AppDatabase.db) with the adapters of its 17 tables.
 */
public final class AppDatabase_Database extends DatabaseDefinition {

    /**
     * Doctor, EmergencyContact, Notification and RenataProduct adapters are built with this
     * definition alone; every other adapter also receives the holder. A new table needs its
     * adapter added here alongside the others.
     */
    public AppDatabase_Database(DatabaseHolder holder) {
        addModelAdapter(new Appointment_Table(holder, this), holder);
        addModelAdapter(new BloodPressure_Table(holder, this), holder);
        addModelAdapter(new BloodSugar_Table(holder, this), holder);
        addModelAdapter(new Diary_Table(holder, this), holder);
        addModelAdapter(new Doctor_Table(this), holder);
        addModelAdapter(new EmergencyContact_Table(this), holder);
        addModelAdapter(new Medicine_Table(holder, this), holder);
        addModelAdapter(new MedicineAlarm_Table(holder, this), holder);
        addModelAdapter(new MedicineIntakeHistory_Table(holder, this), holder);
        addModelAdapter(new MedicineReminder_Table(holder, this), holder);
        addModelAdapter(new Message_Table(holder, this), holder);
        addModelAdapter(new MessageThread_Table(holder, this), holder);
        addModelAdapter(new Notification_Table(this), holder);
        addModelAdapter(new Prescription_Table(holder, this), holder);
        addModelAdapter(new RenataProduct_Table(this), holder);
        addModelAdapter(new Temperature_Table(holder, this), holder);
        addModelAdapter(new Weight_Table(holder, this), holder);
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        // Links this definition to the AppDatabase class whose constants it reads.
        return AppDatabase.class;
    }

    @Override
    public final String getDatabaseName() {
        // The name decides which database file on the device is opened.
        return AppDatabase.NAME;
    }

    @Override
    public final int getDatabaseVersion() {
        // A value higher than the one stored in an existing database file makes the SQLite helper
        // treat the open as an upgrade of that file.
        return AppDatabase.VERSION;
    }
}
