/*
 * Maps BloodSugar objects to and from the `BloodSugar` SQLite table for DBFlow, with static column
 * properties, fixed SQL strings and binders whose placeholder order must match those strings.
 * entryDateTime is stored as a Long through the CalendarConverter that the constructor fetches,
 * and reads turn it back into a Calendar. The auto-increment id is left out of plain inserts and
 * copied back into the model afterwards, and exists and delete identify a row by id alone.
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

public final class BloodSugar_Table extends ModelAdapter<BloodSugar> {
    /**
     * Shared with the static entryDateTime property through its getter; assigned only in the
     * constructor.
     */
    private final CalendarConverter global_typeConverterCalendarConverter;
    public static final Property<Long> id = new Property(BloodSugar.class, "id");
    public static final Property<Double> sugarLevel = new Property(BloodSugar.class, "sugarLevel");
    /**
     * Resolves the converter lazily from the adapter FlowManager holds for the model class,
     * because the static property cannot reference the instance field; the cast requires that
     * adapter to be this class.
     */
    public static final TypeConvertedProperty<Long, Calendar> entryDateTime = new TypeConvertedProperty(BloodSugar.class, "entryDateTime", true, new TypeConvertedProperty.TypeConverterGetter() {
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((BloodSugar_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterCalendarConverter;
        }
    });
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, sugarLevel, entryDateTime};

    public BloodSugar_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // A non-CalendarConverter registered for Calendar would make this cast throw.
        global_typeConverterCalendarConverter = (CalendarConverter) holder.getTypeConverterForClass(Calendar.class);
    }

    public final Class<BloodSugar> getModelClass() {
        return BloodSugar.class;
    }

    public final BloodSugar newInstance() {
        return new BloodSugar();
    }

    public final Property getProperty(String columnName) {
        // Accepts names with or without backticks, since both normalise to the quoted form
        // compared below.
        String quotedColumnName = QueryBuilder.quoteIfNeeded(columnName);
        int i = -1;
        // A hash match alone is not enough: equals must also pass, otherwise i stays -1 and the
        // default branch throws.
        switch (quotedColumnName.hashCode()) {
            case -2067607086:
                if (quotedColumnName.equals("`sugarLevel`")) {
                    i = 1;
                    break;
                }
                break;
            case -199289805:
                if (quotedColumnName.equals("`entryDateTime`")) {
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
                return sugarLevel;
            case 2:
                return entryDateTime;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    public final void updateAutoIncrement(BloodSugar model, Number id) {
        // Copies the generated key into the model, e.g. a Number of 15 becomes model.id 15.
        model.id = id.longValue();
    }

    public final Number getAutoIncrementingId(BloodSugar model) {
        return model.id;
    }

    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    public final String getCompiledStatementQuery() {
        // Includes id, unlike getInsertStatementQuery; bindToStatement fills its three
        // placeholders in this order.
        return "INSERT INTO `BloodSugar`(`id`,`sugarLevel`,`entryDateTime`) VALUES (?,?,?)";
    }

    public final ModelSaver<BloodSugar> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `BloodSugar`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sugarLevel` REAL, `entryDateTime` INTEGER)";
    }

    public final String getTableName() {
        return "`BloodSugar`";
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    public final void bindToInsertValues(ContentValues values, BloodSugar model) {
        values.put("`sugarLevel`", model.sugarLevel);
        // A null Calendar is stored as NULL without calling the converter.
        values.put("`entryDateTime`", model.entryDateTime != null ? this.global_typeConverterCalendarConverter.getDBValue(model.entryDateTime) : null);
    }

    public final void bindToContentValues(ContentValues values, BloodSugar model) {
        // Adds id ahead of the insert columns for writes with a known key.
        values.put("`id`", model.id);
        bindToInsertValues(values, model);
    }

    /**
     * With start 0 the two values fill placeholders 1 and 2 of the insert query; with start 1 they
     * fill 2 and 3 of the compiled query.
     */
    public final void bindToInsertStatement(DatabaseStatement statement, BloodSugar model, int start) {
        statement.bindDouble(start + 1, model.sugarLevel);
        statement.bindNumberOrNull(start + 2, model.entryDateTime != null ? this.global_typeConverterCalendarConverter.getDBValue(model.entryDateTime) : null);
    }

    public final void bindToStatement(DatabaseStatement statement, BloodSugar model) {
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    /**
     * Index 1 sets id in the SET list and index 4 fills the WHERE clause; both get the same value,
     * so the key is not changed.
     */
    public final void bindToUpdateStatement(DatabaseStatement statement, BloodSugar model) {
        statement.bindLong(1, model.id);
        statement.bindDouble(2, model.sugarLevel);
        statement.bindNumberOrNull(3, model.entryDateTime != null ? this.global_typeConverterCalendarConverter.getDBValue(model.entryDateTime) : null);
        statement.bindLong(4, model.id);
    }

    public final void bindToDeleteStatement(DatabaseStatement statement, BloodSugar model) {
        statement.bindLong(1, model.id);
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `BloodSugar` SET `id`=?,`sugarLevel`=?,`entryDateTime`=? WHERE `id`=?";
    }

    public final String getInsertStatementQuery() {
        return "INSERT INTO `BloodSugar`(`sugarLevel`,`entryDateTime`) VALUES (?,?)";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `BloodSugar` WHERE `id`=?";
    }

    public final void loadFromCursor(FlowCursor cursor, BloodSugar model) {
        // Columns missing from the cursor or holding NULL yield the cursor's default value rather
        // than an error.
        model.id = cursor.getLongOrDefault("id");
        model.sugarLevel = cursor.getDoubleOrDefault("sugarLevel");
        int index_entryDateTime = cursor.getColumnIndex("entryDateTime");
        // Checks the index before reading, since getLong on a missing column (-1) or a NULL value
        // is avoided; null goes to the converter instead.
        if (index_entryDateTime == -1 || cursor.isNull(index_entryDateTime)) {
            model.entryDateTime = this.global_typeConverterCalendarConverter.getModelValue(null);
        } else {
            model.entryDateTime = this.global_typeConverterCalendarConverter.getModelValue(cursor.getLong(index_entryDateTime));
        }
    }

    public final boolean exists(BloodSugar model, DatabaseWrapper wrapper) {
        // Skips the count query for ids of 0 or below and returns false.
        return model.id > 0 && SQLite.selectCountOf().from(BloodSugar.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(BloodSugar model) {
        return OperatorGroup.clause().and(id.eq(model.id));
    }
}
