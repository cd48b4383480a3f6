/*
 * Records that a named medicine was taken at a given time, as a DBFlow row, and offers one query
 * for the intakes within a time range.
 */
package com.belnofen.android.model;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Calendar;
import java.util.List;

public class MedicineIntakeHistory extends BaseModel {
    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIntakeDateTime(Calendar intakeDateTime) {
        this.intakeDateTime = intakeDateTime;
    }

    long id;

    /**
     * Only the name is kept, with no reference to a Medicine object.
     */
    public String name;

    public Calendar intakeDateTime;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Calendar getIntakeDateTime() {
        return intakeDateTime;
    }

    @Override
    public String toString() {
        return "MedicineIntakeHistory{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", intakeDateTime=" + intakeDateTime +
                '}';
    }

    /**
     * Both bounds are exclusive, so an intake exactly at startDate or endDate is left out. Results
     * are sorted by name in ascending order, so intakes of one medicine sit together instead of
     * running in time order.
     */
    public static List<MedicineIntakeHistory> getAllMedicineIntakeOfRange(Calendar startDate, Calendar endDate) {
        return SQLite.select()
                .from(MedicineIntakeHistory.class)
                .where(MedicineIntakeHistory_Table.intakeDateTime.greaterThan(startDate), MedicineIntakeHistory_Table.intakeDateTime.lessThan(endDate))
                .orderBy(MedicineIntakeHistory_Table.name, true)
                .queryList();
    }

}
