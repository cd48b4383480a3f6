/*
 * Maps Prescription objects to the `Prescription` SQLite table for DBFlow. Static Property fields
 * name the five columns for building queries. The bind methods copy fields into ContentValues or
 * prepared statements, in the column order of the SQL strings below, and loadFromCursor copies a
 * row back. The id column is autoincrement, so insert paths leave it out and
 * AutoIncrementModelSaver pushes the new key back through updateAutoIncrement. A doctor is stored
 * only as doctor_id, and createdAt is stored as an INTEGER through a CalendarConverter that the
 * constructor takes from the DatabaseHolder.
 */
package com.belnofen.android.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.CalendarConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Calendar;

public final class Prescription_Table extends ModelAdapter<Prescription> {

    public static final Property<Long> id = new Property<>(Prescription.class, "id"); //1

    public static final Property<String> title = new Property<>(Prescription.class, "title"); //2

    public static final Property<String> fileName = new Property<>(Prescription.class, "fileName"); //3

    public static final Property<Long> doctor_id = new Property<>(Prescription.class, "doctor_id"); //4

    /**
     * Typed as Calendar for building queries but stored as INTEGER. The converter is fetched
     * through the registered adapter instance each time it is needed, because it lives in an
     * instance field set by the constructor, not in a static.
     */
    public static final TypeConvertedProperty<Long, Calendar> createdAt = new TypeConvertedProperty<>(Prescription.class, "createdAt", true,
        new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            // The cast holds only when modelClass is Prescription.class. Any other class would give
            // a different adapter and throw ClassCastException.
            return ((Prescription_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterCalendarConverter;
            }
        });

    /**
     * Order matches the column order of the creation query and the compiled insert: id, title,
     * fileName, doctor_id, createdAt.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,title,fileName,doctor_id,createdAt};

    /**
     * Used by every bind method, by loadFromCursor and by the createdAt property's getter; it
     * turns a Calendar into the stored number and back.
     */
    private final CalendarConverter global_typeConverterCalendarConverter;

    public Prescription_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast needs the holder to have a CalendarConverter registered for Calendar. Any other
        // converter type fails here with ClassCastException, and a missing one leaves the field
        // null.
        global_typeConverterCalendarConverter = (CalendarConverter) holder.getTypeConverterForClass(Calendar.class);
    }

    @Override
    public final Class<Prescription> getModelClass() {
        return Prescription.class;
    }

    @Override
    public final Prescription newInstance(){
        return new Prescription();
    }

    @Override
    public final Property getProperty(String name) {
        // Names are first put into backtick form, so both title and `title` reach the same case.
        String quoted = QueryBuilder.quoteIfNeeded(name);
        switch(quoted) {
            case "`id`": {
                return id;
            }
            case "`title`": {
                return title;
            }
            case "`fileName`": {
                return fileName;
            }
            case "`doctor_id`": {
                return doctor_id;
            }
            case "`createdAt`": {
                return createdAt;
            }
            default: {
                // Reached by any name that is not one of the five columns, such as a column of
                // another table.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void updateAutoIncrement(Prescription prescription, Number id) {
        // Called with the key SQLite generated on insert; the Number is narrowed to long.
        prescription.id = id.longValue();
    }

    @Override
    public final Number getAutoIncrementingId(Prescription prescription) {
        // Boxes the primitive id, which is 0 for a Prescription that has never been saved.
        return prescription.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final ModelSaver<Prescription> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final String getTableName() {
        return "`Prescription`";
    }

    @Override
    public final IProperty[] getAllColumnProperties(){
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Prescription prescription) {
        // Leaves out id so SQLite assigns it; bindToContentValues puts id in front when the full
        // row is needed.
        values.put("`title`", prescription.title);
        values.put("`fileName`", prescription.fileName);
        // Only the doctor's id is written, and a missing doctor becomes SQL NULL rather than 0.
        if (prescription.doctor != null) {
            values.put("`doctor_id`", prescription.doctor.id);
        } else {
            values.putNull("`doctor_id`");
        }
        // A null createdAt is written as NULL; otherwise the converter turns the Calendar into a
        // number.
        values.put("`createdAt`", prescription.createdAt != null ? global_typeConverterCalendarConverter.getDBValue(prescription.createdAt) : null);
    }

    @Override
    public final void bindToContentValues(ContentValues values, Prescription prescription) {
        values.put("`id`", prescription.id);
        bindToInsertValues(values, prescription);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Prescription prescription, int start) {
        // Positions are offset by start. With start 0 this fills placeholders 1 to 4 of the insert
        // query. With start 1, passed from bindToStatement, it fills 2 to 5 of the compiled query,
        // after id in slot 1.
        statement.bindStringOrNull(start + 1, prescription.title);
        statement.bindStringOrNull(start + 2, prescription.fileName);
        if (prescription.doctor != null) {
            statement.bindLong(start + 3, prescription.doctor.id);
        } else {
            statement.bindNull(start + 3);
        }
        statement.bindNumberOrNull(start + 4, prescription.createdAt != null ? global_typeConverterCalendarConverter.getDBValue(prescription.createdAt) : null);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, Prescription prescription) {
        statement.bindLong(1 , prescription.id);
        bindToInsertStatement(statement, prescription, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Prescription prescription) {
        // Slots 1 to 5 are the SET values in column order and slot 6 is the WHERE key. Binding id
        // into both keeps the row's key unchanged.
        statement.bindLong(1 , prescription.id);
        statement.bindStringOrNull(2 , prescription.title);
        statement.bindStringOrNull(3 , prescription.fileName);
        if (prescription.doctor != null) {
            statement.bindLong(4 , prescription.doctor.id);
        } else {
            statement.bindNull(4);
        }
        statement.bindNumberOrNull(5 , prescription.createdAt != null ? global_typeConverterCalendarConverter.getDBValue(prescription.createdAt) : null);
        statement.bindLong(6, prescription.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Prescription prescription) {
        statement.bindLong(1, prescription.id);
    }

    @Override
    public final String getCreationQuery() {
        // doctor_id references the id column of whatever table name FlowManager resolves for
        // Doctor, with no cascading on update or delete.
        return "CREATE TABLE IF NOT EXISTS `Prescription`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `fileName` TEXT, `doctor_id` INTEGER, `createdAt` INTEGER, FOREIGN KEY(`doctor_id`) REFERENCES " + FlowManager.getTableName(Doctor.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Prescription prescription) {
        // The OrDefault getters fall back to a default when the column is absent from the cursor
        // or NULL, so partial selects still load.
        prescription.id = cursor.getLongOrDefault("id");
        prescription.title = cursor.getStringOrDefault("title");
        prescription.fileName = cursor.getStringOrDefault("fileName");
        int index_doctor_id = cursor.getColumnIndex("doctor_id");
        // Index -1 means the query did not select doctor_id. The Doctor built here is a stub
        // carrying only its id, and its other fields are not loaded.
        if (index_doctor_id != -1 && !cursor.isNull(index_doctor_id)) {
            prescription.doctor = new Doctor();
            prescription.doctor.id = cursor.getLong(index_doctor_id);
        } else {
            prescription.doctor = null;
        }
        int index_createdAt = cursor.getColumnIndex("createdAt");
        if(index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
            prescription.createdAt = global_typeConverterCalendarConverter.getModelValue(cursor.getLong(index_createdAt));
        } else {
            // An absent or NULL createdAt still goes through the converter, which receives null.
            prescription.createdAt = global_typeConverterCalendarConverter.getModelValue(null);
        }
    }

    @Override
    public final boolean exists(Prescription prescription, DatabaseWrapper wrapper) {
        // An id of 0 or less marks an unsaved row, so the count query is skipped and false is
        // returned.
        return prescription.id > 0 && SQLite.selectCountOf()
        .from(Prescription.class).where(getPrimaryConditionClause(prescription)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Prescription prescription) {
        OperatorGroup clause = OperatorGroup.clause();
        // Matches exactly one row by its primary key.
        clause.and(id.eq(prescription.id));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `Prescription`(`title`,`fileName`,`doctor_id`,`createdAt`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Prescription`(`id`,`title`,`fileName`,`doctor_id`,`createdAt`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `Prescription` SET `id`=?,`title`=?,`fileName`=?,`doctor_id`=?,`createdAt`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Prescription` WHERE `id`=?";
    }
}
