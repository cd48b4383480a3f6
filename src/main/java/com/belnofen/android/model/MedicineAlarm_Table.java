/*
 * Maps MedicineAlarm to its SQLite table for DBFlow. It defines the schema, names each column as a
 * query property, binds a model's fields into insert, update and delete statements or
 * ContentValues, and rebuilds models from cursor rows. The Calendar field goes through one
 * CalendarConverter taken from the DatabaseHolder at construction and shared by the bind and load
 * methods and by the alarmTime property. The parent Medicine is stored only as its id in
 * medicine_id and comes back as a stub holding that id. Bind positions must line up with the
 * column order in the SQL strings at the end.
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

public final class MedicineAlarm_Table extends ModelAdapter<MedicineAlarm> {

    /**
     * Primary key, assigned by SQLite AUTOINCREMENT on insert.
     */
    public static final Property<Long> id =
            new Property<Long>(MedicineAlarm.class, "id");

    /**
     * Foreign-key column holding the parent Medicine's id; MedicineAlarm has no field of this name
     * and stores the parent object instead.
     */
    public static final Property<Long> medicine_id =
            new Property<Long>(MedicineAlarm.class, "medicine_id");

    public static final Property<Integer> alarmId =
            new Property<Integer>(MedicineAlarm.class, "alarmId");

    /**
     * The getter looks up this table's adapter through FlowManager when it is used, so it reaches
     * the converter set in the constructor.
     */
    public static final TypeConvertedProperty<Long, Calendar> alarmTime =
            new TypeConvertedProperty<Long, Calendar>(MedicineAlarm.class, "alarmTime", true,
                    new TypeConvertedProperty.TypeConverterGetter() {
                        @Override
                        public TypeConverter getTypeConverter(Class<?> table) {
                            return ((MedicineAlarm_Table)
                                            FlowManager.getInstanceAdapter(table)).calendarConverter;
                        }
                    });

    public static final Property<Boolean> isRepeating =
            new Property<Boolean>(MedicineAlarm.class, "isRepeating");

    public static final Property<Integer> dayInterval =
            new Property<Integer>(MedicineAlarm.class, "dayInterval");

    /**
     * Listed in the same order as the columns of the creation query.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, medicine_id, alarmId, alarmTime, isRepeating, dayInterval};

    private final CalendarConverter calendarConverter;

    public MedicineAlarm_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast expects the holder's converter for Calendar to be a CalendarConverter; every
        // Calendar bind and load in this class goes through it.
        calendarConverter = (CalendarConverter) holder.getTypeConverterForClass(Calendar.class);
    }

    @Override
    public final Property getProperty(String propertyName) {
        // Quoting first lets a name match with or without backticks, so "alarmId" and "`alarmId`"
        // both return alarmId; any other name throws.
        final String name = QueryBuilder.quoteIfNeeded(propertyName);
        switch (name) {
            case "`id`":
                return id;
            case "`medicine_id`":
                return medicine_id;
            case "`alarmId`":
                return alarmId;
            case "`alarmTime`":
                return alarmTime;
            case "`isRepeating`":
                return isRepeating;
            case "`dayInterval`":
                return dayInterval;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void updateAutoIncrement(MedicineAlarm model, Number id) {
        // Writes the generated key back after an insert, so that later updates, deletes and
        // exists() use it.
        model.id = id.longValue();
    }

    @Override
    public final Number getAutoIncrementingId(MedicineAlarm model) {
        return model.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getTableName() {
        return "`MedicineAlarm`";
    }

    @Override
    public final Class<MedicineAlarm> getModelClass() {
        return MedicineAlarm.class;
    }

    @Override
    public final MedicineAlarm newInstance() {
        return new MedicineAlarm();
    }

    @Override
    public final ModelSaver<MedicineAlarm> createSingleModelSaver() {
        // Pairs with updateAutoIncrement and the insert query that leaves out id, so SQLite picks
        // each new id.
        return new AutoIncrementModelSaver<MedicineAlarm>();
    }

    @Override
    public final void bindToInsertValues(ContentValues values, MedicineAlarm model) {
        // A null parent becomes a NULL medicine_id. Otherwise the parent's id field is read
        // directly, so a parent whose id was never set is stored as 0.
        if (model.medicine != null) {
            values.put("`medicine_id`", model.medicine.id);
        } else {
            values.putNull("`medicine_id`");
        }
        values.put("`alarmId`", model.alarmId);
        // A null alarmTime is stored as NULL; otherwise the converter's value is stored.
        values.put("`alarmTime`", model.alarmTime != null ? calendarConverter.getDBValue(model.alarmTime) : null);
        // Booleans are stored as 1 or 0 in an INTEGER column.
        values.put("`isRepeating`", model.isRepeating ? 1 : 0);
        values.put("`dayInterval`", model.dayInterval);
    }

    @Override
    public final void bindToContentValues(ContentValues values, MedicineAlarm model) {
        // The same values as for an insert, plus the id column.
        values.put("`id`", model.id);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, MedicineAlarm model, int start) {
        // Fills five slots after start. With start 0 they match the five placeholders of
        // getInsertStatementQuery; bindToStatement passes 1 after putting id at slot 1, so they
        // land at slots 2 to 6 of getCompiledStatementQuery.
        if (model.medicine != null) {
            statement.bindLong(1 + start, model.medicine.id);
        } else {
            statement.bindNull(1 + start);
        }
        statement.bindLong(2 + start, model.alarmId);
        statement.bindNumberOrNull(3 + start, model.alarmTime != null ? calendarConverter.getDBValue(model.alarmTime) : null);
        statement.bindLong(4 + start, (model.isRepeating) ? 1L : 0L);
        statement.bindLong(5 + start, model.dayInterval);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, MedicineAlarm model) {
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, MedicineAlarm model) {
        // Seven slots in the order of getUpdateStatementQuery: slot 1 is id in the SET list, slots
        // 2 to 6 are the other columns, and slot 7 is the id in the WHERE clause. Reordering
        // either side breaks the update.
        statement.bindLong(1, model.id);
        if (model.medicine != null) {
            statement.bindLong(2, model.medicine.id);
        } else {
            statement.bindNull(2);
        }
        statement.bindLong(3, model.alarmId);
        statement.bindNumberOrNull(4, model.alarmTime != null ? calendarConverter.getDBValue(model.alarmTime) : null);
        statement.bindLong(5, (model.isRepeating) ? 1L : 0L);
        statement.bindLong(6, model.dayInterval);
        statement.bindLong(7, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, MedicineAlarm model) {
        // Only the id is bound, matching the single placeholder of the delete query.
        statement.bindLong(1, model.id);
    }

    @Override
    public final String getCreationQuery() {
        // Both foreign-key actions are NO ACTION, so deleting a Medicine removes none of its alarm
        // rows; Medicine.deleteMedicine deletes them itself. Calendars and booleans are kept in
        // INTEGER columns.
        return "CREATE TABLE IF NOT EXISTS `MedicineAlarm`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `medicine_id` INTEGER, `alarmId` INTEGER, `alarmTime` INTEGER, `isRepeating` INTEGER, `dayInterval` INTEGER, FOREIGN KEY(`medicine_id`) REFERENCES " + FlowManager.getTableName(Medicine.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @SuppressWarnings("Duplicates")
    @Override
    public final void loadFromCursor(FlowCursor cursor, MedicineAlarm model) {
        // A missing or NULL id reads as 0.
        model.id = cursor.getLongOrDefault("id");
        int index_medicine_id = cursor.getColumnIndex("medicine_id");
        // Builds a stub Medicine carrying only the id; its other fields stay empty until load() is
        // called, as MedicineAlarm's lookups do. A NULL column gives a null parent.
        if (index_medicine_id != -1 && !cursor.isNull(index_medicine_id)) {
            model.medicine = new Medicine();
            model.medicine.id = cursor.getLong(index_medicine_id);
        } else {
            model.medicine = null;
        }
        // alarmId, like dayInterval below, reads as 0 when the column is missing or NULL.
        model.alarmId = cursor.getIntOrDefault("alarmId");
        int index_alarmTime = cursor.getColumnIndex("alarmTime");
        if (index_alarmTime != -1 && !cursor.isNull(index_alarmTime)) {
            model.alarmTime = calendarConverter.getModelValue(cursor.getLong(index_alarmTime));
        } else {
            // A NULL column is still passed through the converter, with null as input.
            model.alarmTime = calendarConverter.getModelValue(null);
        }
        int index_isRepeating = cursor.getColumnIndex("isRepeating");
        if (index_isRepeating != -1 && !cursor.isNull(index_isRepeating)) {
            model.isRepeating = cursor.getBoolean(index_isRepeating);
        } else {
            // A missing or NULL value reads as false.
            model.isRepeating = false;
        }
        model.dayInterval = cursor.getIntOrDefault("dayInterval");
    }

    @Override
    public final boolean exists(MedicineAlarm model, DatabaseWrapper wrapper) {
        // An id of 0 or less short-circuits to false without a query, so a model that was never
        // saved is treated as new.
        return model.id > 0 &&
                SQLite.selectCountOf()
                        .from(MedicineAlarm.class)
                        .where(getPrimaryConditionClause(model))
                        .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(MedicineAlarm model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Rows are identified by id alone.
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        // Leaves out id so that SQLite assigns it; pairs with bindToInsertStatement at start 0.
        return "INSERT INTO `MedicineAlarm`(`medicine_id`,`alarmId`,`alarmTime`,`isRepeating`,`dayInterval`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Includes id, for use with bindToStatement.
        return "INSERT INTO `MedicineAlarm`(`id`,`medicine_id`,`alarmId`,`alarmTime`,`isRepeating`,`dayInterval`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // id is also in the SET list, where it is rewritten with its own value.
        return "UPDATE `MedicineAlarm` SET `id`=?,`medicine_id`=?,`alarmId`=?,`alarmTime`=?,`isRepeating`=?,`dayInterval`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `MedicineAlarm` WHERE `id`=?";
    }
}
