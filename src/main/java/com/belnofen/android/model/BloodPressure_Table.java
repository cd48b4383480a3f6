/*
 * Maps BloodPressure objects to and from the `BloodPressure` SQLite table for DBFlow. It holds one
 * static column property per field, the SQL text for create, insert, update and delete, and
 * binders that copy model fields into statements or ContentValues in the same column order as that
 * SQL. The Calendar field is stored as a Long through a CalendarConverter that the constructor
 * fetches once, and every write and read of entryDateTime goes through that converter. The id
 * column is auto-incremented, so plain inserts leave it out and the new key is written back into
 * the model.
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

public final class BloodPressure_Table extends ModelAdapter<BloodPressure> {
    /**
     * Set once by the constructor and reached by the static entryDateTime property through its
     * getter, so this adapter must exist before that property converts values.
     */
    private final CalendarConverter global_typeConverterCalendarConverter;
    public static final Property<Long> id = new Property(BloodPressure.class, "id");
    public static final Property<Double> systolic = new Property(BloodPressure.class, "systolic");
    public static final Property<Double> diastolic = new Property(BloodPressure.class, "diastolic");
    /**
     * The converter is looked up at conversion time through the adapter registered for the model
     * class, because a static field cannot reach this instance field directly; the cast assumes
     * that adapter is this class.
     */
    public static final TypeConvertedProperty<Long, Calendar> entryDateTime = new TypeConvertedProperty(BloodPressure.class, "entryDateTime", true, new TypeConvertedProperty.TypeConverterGetter() {
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((BloodPressure_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterCalendarConverter;
        }
    });
    /**
     * Order matches the column order of the create and compiled insert queries.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, systolic, diastolic, entryDateTime};

    public BloodPressure_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // Throws ClassCastException if the holder has something other than a CalendarConverter
        // registered for Calendar.
        global_typeConverterCalendarConverter = (CalendarConverter) holder.getTypeConverterForClass(Calendar.class);
    }

    public final Class<BloodPressure> getModelClass() {
        return BloodPressure.class;
    }

    public final BloodPressure newInstance() {
        return new BloodPressure();
    }

    public final Property getProperty(String columnName) {
        // Quoting first lets both forms match, e.g. "systolic" and "`systolic`" both reach the
        // `systolic` case.
        String quotedColumnName = QueryBuilder.quoteIfNeeded(columnName);
        int i = -1;
        // Switches on the hash first, then confirms with equals, so a different name with the same
        // hash leaves i at -1 and ends in the exception.
        switch (quotedColumnName.hashCode()) {
            case -547085246:
                if (quotedColumnName.equals("`systolic`")) {
                    i = 1;
                    break;
                }
                break;
            case -199289805:
                if (quotedColumnName.equals("`entryDateTime`")) {
                    i = 3;
                    break;
                }
                break;
            case -24877524:
                if (quotedColumnName.equals("`diastolic`")) {
                    i = 2;
                    break;
                }
                break;
            case 2964037:
                if (quotedColumnName.equals("`id`")) {
                    i = 0;
                    break;
                }
                break;
        }
        switch (i) {
            case 0:
                return id;
            case 1:
                return systolic;
            case 2:
                return diastolic;
            case 3:
                return entryDateTime;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Writes back the key SQLite assigned after an insert, e.g. a Number of 42 sets model.id to
     * 42.
     */
    public final void updateAutoIncrement(BloodPressure model, Number id) {
        model.id = id.longValue();
    }

    public final Number getAutoIncrementingId(BloodPressure model) {
        return model.id;
    }

    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    /**
     * Four placeholders including id, filled by bindToStatement, for writing a row whose key is
     * already known.
     */
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `BloodPressure`(`id`,`systolic`,`diastolic`,`entryDateTime`) VALUES (?,?,?,?)";
    }

    public final ModelSaver<BloodPressure> createSingleModelSaver() {
        // Pairs with the auto-increment methods above so the generated key can be written back to
        // the model.
        return new AutoIncrementModelSaver<>();
    }

    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `BloodPressure`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `systolic` REAL, `diastolic` REAL, `entryDateTime` INTEGER)";
    }

    public final String getTableName() {
        return "`BloodPressure`";
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Leaves id out so SQLite assigns it; a null entryDateTime is stored as NULL instead of being
     * passed to the converter.
     */
    public final void bindToInsertValues(ContentValues values, BloodPressure model) {
        values.put("`systolic`", model.systolic);
        values.put("`diastolic`", model.diastolic);
        values.put("`entryDateTime`", model.entryDateTime != null ? this.global_typeConverterCalendarConverter.getDBValue(model.entryDateTime) : null);
    }

    public final void bindToContentValues(ContentValues values, BloodPressure model) {
        // Puts id before the other columns, for writes where the key is already known.
        values.put("`id`", model.id);
        bindToInsertValues(values, model);
    }

    /**
     * start is an offset: with start 0 the three values take placeholders 1 to 3 of
     * getInsertStatementQuery, and with start 1 they take 2 to 4 after the id.
     */
    public final void bindToInsertStatement(DatabaseStatement statement, BloodPressure model, int start) {
        statement.bindDouble(start + 1, model.systolic);
        statement.bindDouble(start + 2, model.diastolic);
        statement.bindNumberOrNull(start + 3, model.entryDateTime != null ? this.global_typeConverterCalendarConverter.getDBValue(model.entryDateTime) : null);
    }

    public final void bindToStatement(DatabaseStatement statement, BloodPressure model) {
        statement.bindLong(1, model.id);
        // Offset 1 because index 1 already holds id, matching the four-placeholder compiled query.
        bindToInsertStatement(statement, model, 1);
    }

    public final void bindToUpdateStatement(DatabaseStatement statement, BloodPressure model) {
        // Indices 1 to 4 fill the SET list, including id itself, and index 5 fills the WHERE
        // clause; both id bindings use the same value, so the key stays unchanged.
        statement.bindLong(1, model.id);
        statement.bindDouble(2, model.systolic);
        statement.bindDouble(3, model.diastolic);
        statement.bindNumberOrNull(4, model.entryDateTime != null ? this.global_typeConverterCalendarConverter.getDBValue(model.entryDateTime) : null);
        statement.bindLong(5, model.id);
    }

    public final void bindToDeleteStatement(DatabaseStatement statement, BloodPressure model) {
        statement.bindLong(1, model.id);
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `BloodPressure` SET `id`=?,`systolic`=?,`diastolic`=?,`entryDateTime`=? WHERE `id`=?";
    }

    public final String getInsertStatementQuery() {
        return "INSERT INTO `BloodPressure`(`systolic`,`diastolic`,`entryDateTime`) VALUES (?,?,?)";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `BloodPressure` WHERE `id`=?";
    }

    public final void loadFromCursor(FlowCursor cursor, BloodPressure model) {
        // A missing or NULL numeric column falls back to the cursor's default value instead of
        // throwing.
        model.id = cursor.getLongOrDefault("id");
        model.systolic = cursor.getDoubleOrDefault("systolic");
        model.diastolic = cursor.getDoubleOrDefault("diastolic");
        int index_entryDateTime = cursor.getColumnIndex("entryDateTime");
        // Index -1 means the query did not select this column; both that case and a NULL value
        // pass null to the converter instead of reading a long.
        if (index_entryDateTime == -1 || cursor.isNull(index_entryDateTime)) {
            model.entryDateTime = this.global_typeConverterCalendarConverter.getModelValue(null);
        } else {
            model.entryDateTime = this.global_typeConverterCalendarConverter.getModelValue(cursor.getLong(index_entryDateTime));
        }
    }

    public final boolean exists(BloodPressure model, DatabaseWrapper wrapper) {
        // A model with an id of 0 or less counts as unsaved and returns false without a query;
        // otherwise it checks for a row with the same id.
        return model.id > 0 && SQLite.selectCountOf().from(BloodPressure.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(BloodPressure model) {
        return OperatorGroup.clause().and(id.eq(model.id));
    }
}
