/*
 * DBFlow ModelAdapter that maps Appointment objects to the `Appointment` SQLite table. Static
 * Property fields name each column so queries can be built from them. Each adapter instance holds
 * one CalendarConverter, taken from the DatabaseHolder in its constructor, which turns both
 * Calendar fields into INTEGER values and back. The bind methods write model fields into
 * ContentValues or statement positions that must line up with the SQL strings further down.
 * loadFromCursor reads them back and rebuilds the doctor as a stub carrying only its id. Saving
 * goes through an AutoIncrementModelSaver, which writes the generated key back through
 * updateAutoIncrement.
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

public final class Appointment_Table extends ModelAdapter<Appointment> {

    /**
     * Primary key column. It is also the only column in the primary condition clause used by
     * exists and delete.
     */
    public static final Property<Long> id = new Property<Long>(Appointment.class, "id");

    public static final Property<String> title = new Property<String>(Appointment.class, "title");

    public static final Property<String> location = new Property<String>(Appointment.class, "location");

    /**
     * Holds the linked Doctor's id, or NULL when the appointment has no doctor.
     */
    public static final Property<Long> doctor_id = new Property<Long>(Appointment.class, "doctor_id");

    /**
     * The converter is an instance field but this property is static, so the getter fetches it at
     * use time from the adapter FlowManager holds for the model class.
     */
    public static final TypeConvertedProperty<Long, Calendar> scheduleDateTime = new TypeConvertedProperty<Long, Calendar>(Appointment.class, "scheduleDateTime",true,
        new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
        // The cast only holds while the adapter registered for Appointment is this class.
        return ((Appointment_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterCalendarConverter;
        }
    });

    public static final TypeConvertedProperty<Long, Calendar> reminderDateTime = new TypeConvertedProperty<Long, Calendar>(Appointment.class, "reminderDateTime",true,
        new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((Appointment_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterCalendarConverter;
        }
    });

    public static final Property<Integer> selectedReminderOptionIndex = new Property<Integer>(Appointment.class, "selectedReminderOptionIndex");

    public static final Property<Integer> alarmId = new Property<Integer>(Appointment.class, "alarmId");

    /**
     * One converter shared by both Calendar columns, for writing and for reading.
     */
    private final CalendarConverter global_typeConverterCalendarConverter;

    /**
     * Order matches the column order in the CREATE TABLE and compiled INSERT strings.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, title, location, doctor_id, scheduleDateTime, reminderDateTime, selectedReminderOptionIndex, alarmId};

    public Appointment_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
        // The cast throws ClassCastException if the holder maps Calendar to a converter of another
        // type.
        global_typeConverterCalendarConverter = (CalendarConverter) holder.getTypeConverterForClass(Calendar.class);
    }

    @Override
    public final Class<Appointment> getModelClass() {
        return Appointment.class;
    }

    @Override
    public final String getTableName() {
        return "`Appointment`";
    }

    @Override
    public final Appointment newInstance() {
        return new Appointment();
    }

    @Override
    public final Property getProperty(String str) {
        // The name is brought to backtick-quoted form before matching, which is why every case
        // label carries backticks.
        switch (QueryBuilder.quoteIfNeeded(str)) {
            case "`id`":
                return id;
            case "`title`":
                return title;
            case "`location`":
                return location;
            case "`doctor_id`":
                return doctor_id;
            case "`scheduleDateTime`":
                return scheduleDateTime;
            case "`reminderDateTime`":
                return reminderDateTime;
            case "`selectedReminderOptionIndex`":
                return selectedReminderOptionIndex;
            case "`alarmId`":
                return alarmId;
            default:
                // Any name that is not one of the eight columns ends here.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void updateAutoIncrement(Appointment appointment, Number id) {
        // Called with the row id SQLite generated, so an unsaved model (id 0) gets its real key
        // after insert.
        appointment.id = id.longValue();
    }

    @Override
    public final Number getAutoIncrementingId(Appointment model) {
        // The long id is boxed as a Long to fit the Number return type.
        return model.id;
    }

    @Override
    public final ModelSaver<Appointment> createSingleModelSaver() {
        // The insert leaves out the id column, so SQLite's AUTOINCREMENT assigns the key.
        return new AutoIncrementModelSaver<Appointment>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Appointment model) {
        // Leaves out `id` so an insert lets the database assign it. The full-row variant below
        // adds it.
        values.put("`title`", model.title);
        values.put("`location`", model.location);
        // A missing doctor becomes an explicit NULL rather than 0, so the foreign key points
        // nowhere.
        if (model.doctor != null) {
            values.put("`doctor_id`", model.doctor.id);
        } else {
            values.putNull("`doctor_id`");
        }
        // A Calendar becomes its INTEGER form through the converter, and a null Calendar stays
        // NULL.
        values.put("`scheduleDateTime`", model.scheduleDateTime != null ? global_typeConverterCalendarConverter.getDBValue(model.scheduleDateTime) : null);
        values.put("`reminderDateTime`", model.reminderDateTime != null ? global_typeConverterCalendarConverter.getDBValue(model.reminderDateTime) : null);
        values.put("`selectedReminderOptionIndex`", model.selectedReminderOptionIndex);
        values.put("`alarmId`", model.alarmId);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, Appointment model) {
        // Writes the key first and then reuses the insert values, so all eight columns are
        // present.
        contentValues.put("`id`", model.id);
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Appointment model, int start) {
        // Positions are offsets from start. With start 0 they fill the seven placeholders of
        // getInsertStatementQuery. With start 1, as in bindToStatement, title lands at 2 and
        // alarmId at 8, after id at 1.
        statement.bindStringOrNull(start + 1, model.title);
        statement.bindStringOrNull(start + 2, model.location);
        // Same null rule as the ContentValues path: no doctor binds NULL at position start+3.
        if (model.doctor != null) {
            statement.bindLong(start + 3, model.doctor.id);
        } else {
            statement.bindNull(start + 3);
        }
        statement.bindNumberOrNull(start + 4, model.scheduleDateTime != null ? global_typeConverterCalendarConverter.getDBValue(model.scheduleDateTime) : null);
        statement.bindNumberOrNull(start + 5, model.reminderDateTime != null ? global_typeConverterCalendarConverter.getDBValue(model.reminderDateTime) : null);
        // The int fields are widened to long for binding.
        statement.bindLong(start + 6, model.selectedReminderOptionIndex);
        statement.bindLong(start + 7, model.alarmId);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, Appointment model) {
        // Position 1 is the `id` placeholder of the compiled INSERT. The other seven follow from
        // offset 1.
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Appointment model) {
        // Positions 1 to 8 feed the SET list and position 9 feeds WHERE. The same id goes to 1 and
        // 9, so the row keeps its key.
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.title);
        statement.bindStringOrNull(3, model.location);
        if (model.doctor != null) {
            statement.bindLong(4, model.doctor.id);
        } else {
            statement.bindNull(4);
        }
        statement.bindNumberOrNull(5, model.scheduleDateTime != null ? global_typeConverterCalendarConverter.getDBValue(model.scheduleDateTime) : null);
        statement.bindNumberOrNull(6, model.reminderDateTime != null ? global_typeConverterCalendarConverter.getDBValue(model.reminderDateTime) : null);
        statement.bindLong(7, model.selectedReminderOptionIndex);
        statement.bindLong(8, model.alarmId);
        statement.bindLong(9, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Appointment model) {
        // The single placeholder of the DELETE is the primary key.
        statement.bindLong(1, model.id);
    }

    @Override
    public final String getCreationQuery() {
        // The foreign key links doctor_id to the Doctor table's id. With NO ACTION, a change to a
        // doctor is not cascaded to its appointments.
        return "CREATE TABLE IF NOT EXISTS `Appointment`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `location` TEXT, `doctor_id` INTEGER, `scheduleDateTime` INTEGER, `reminderDateTime` INTEGER, `selectedReminderOptionIndex` INTEGER, `alarmId` INTEGER, FOREIGN KEY(`doctor_id`) REFERENCES " + FlowManager.getTableName(Doctor.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Appointment model) {
        // These reads take the column by name, so the column order in the cursor does not matter.
        model.id = cursor.getLongOrDefault("id");
        model.title = cursor.getStringOrDefault("title");
        model.location = cursor.getStringOrDefault("location");
        // An index of -1 means the query did not select this column. That case and a NULL both
        // leave the doctor null.
        int columnIndex = cursor.getColumnIndex("doctor_id");
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            model.doctor = null;
        } else {
            // Only the id is set here. Doctor's other fields stay empty until load() is called, as
            // the Appointment helpers do.
            model.doctor = new Doctor();
            model.doctor.id = cursor.getLong(columnIndex);
        }
        int scheduleIndex = cursor.getColumnIndex("scheduleDateTime");
        if (scheduleIndex == -1 || cursor.isNull(scheduleIndex)) {
            // A missing or NULL column hands null to the converter instead of reading a number.
            model.scheduleDateTime = global_typeConverterCalendarConverter.getModelValue(null);
        } else {
            model.scheduleDateTime = global_typeConverterCalendarConverter.getModelValue(cursor.getLong(scheduleIndex));
        }
        int reminderIndex = cursor.getColumnIndex("reminderDateTime");
        if (reminderIndex == -1 || cursor.isNull(reminderIndex)) {
            model.reminderDateTime = global_typeConverterCalendarConverter.getModelValue(null);
        } else {
            model.reminderDateTime = global_typeConverterCalendarConverter.getModelValue(cursor.getLong(reminderIndex));
        }
        // The int columns are read the same way as id and title.
        model.selectedReminderOptionIndex = cursor.getIntOrDefault("selectedReminderOptionIndex");
        model.alarmId = cursor.getIntOrDefault("alarmId");
    }

    @Override
    public final boolean exists(Appointment model, DatabaseWrapper db) {
        // A model with id 0 or less is reported absent at once, with no query. Otherwise a count
        // query on the primary key decides.
        return model.id> 0 && SQLite.selectCountOf().from(Appointment.class).where(getPrimaryConditionClause(model)).hasData(db);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Appointment model) {
        // Matches on id alone, the table's only key column.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Eight placeholders, id included. bindToStatement fills them.
        return "INSERT INTO `Appointment`(`id`,`title`,`location`,`doctor_id`,`scheduleDateTime`,`reminderDateTime`,`selectedReminderOptionIndex`,`alarmId`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Appointment` WHERE `id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Seven placeholders without id. bindToInsertStatement with start 0 fills them.
        return "INSERT INTO `Appointment`(`title`,`location`,`doctor_id`,`scheduleDateTime`,`reminderDateTime`,`selectedReminderOptionIndex`,`alarmId`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Nine placeholders: eight SET values and then the WHERE id, in the order
        // bindToUpdateStatement binds them.
        return "UPDATE `Appointment` SET `id`=?,`title`=?,`location`=?,`doctor_id`=?,`scheduleDateTime`=?,`reminderDateTime`=?,`selectedReminderOptionIndex`=?,`alarmId`=? WHERE `id`=?";
    }

}
