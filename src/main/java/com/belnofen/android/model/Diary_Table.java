/*
 * Maps the Diary model to the `Diary` SQLite table for DBFlow, with one column each for id, note
 * and updatedAt. It supplies the SQL text for create, insert, update and delete, binds model
 * fields into those statements or into ContentValues, and fills a model from a cursor row. The
 * Calendar field is stored as a number through a CalendarConverter taken from the DatabaseHolder
 * when the adapter is built; the static updatedAt property reaches that same converter through
 * FlowManager. Inserts leave id out so SQLite's AUTOINCREMENT assigns it, and the auto-increment
 * saver then writes the new key back through updateAutoIncrement.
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

public final class Diary_Table extends ModelAdapter<Diary> {

    public static final Property<Long> id = new Property(Diary.class, "id");

    public static final Property<String> note = new Property(Diary.class, "note");

    /**
     * The property has no converter of its own: it asks FlowManager for the adapter registered for
     * the model class and borrows that adapter's CalendarConverter, so this adapter must be
     * registered before the property converts values.
     */
    public static final TypeConvertedProperty<Long, Calendar> updatedAt = new TypeConvertedProperty(Diary.class, "updatedAt", true,
    new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((Diary_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterCalendarConverter;
        }
    });

    /**
     * The order id, note, updatedAt matches the column order of the creation query and of the
     * compiled insert.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, note, updatedAt};

    private final CalendarConverter global_typeConverterCalendarConverter;

    public Diary_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The holder must map Calendar to a CalendarConverter, because any other converter type
        // fails this cast when the adapter is built.
        global_typeConverterCalendarConverter = (CalendarConverter) holder.getTypeConverterForClass(Calendar.class);
    }

    @Override
    public final Class<Diary> getModelClass() {
        return Diary.class;
    }

    @Override
    public final String getTableName() {
        return "`Diary`";
    }

    @Override
    public final Diary newInstance() {
        return new Diary();
    }

    @Override
    public final Property getProperty(String name) {
        // quoteIfNeeded adds backticks to a bare name, so "note" and "`note`" both match the cases
        // below; any other name throws.
        String processedName = QueryBuilder.quoteIfNeeded(name);
        switch (processedName) {
            case "`id`": {
                return id;
            }
            case "`note`": {
                return note;
            }
            case "`updatedAt`": {
                return updatedAt;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void updateAutoIncrement(Diary model, Number id) {
        // This stores the key that SQLite assigned after an insert that left id out.
        model.id = id.longValue();
    }

    @Override
    public final Number getAutoIncrementingId(Diary model) {
        return model.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `Diary`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `note` TEXT, `updatedAt` INTEGER)";
    }

    @Override
    public final String getInsertStatementQuery() {
        // id is left out so that AUTOINCREMENT picks it; bindToInsertStatement called with start 0
        // fills the two placeholders.
        return "INSERT INTO `Diary`(`note`,`updatedAt`) VALUES (?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Unlike the plain insert, this one takes id explicitly, and bindToStatement fills its
        // three placeholders.
        return "INSERT INTO `Diary`(`id`,`note`,`updatedAt`) VALUES (?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // There are four placeholders, three in SET and one in WHERE, so bindToUpdateStatement
        // binds id twice.
        return "UPDATE `Diary` SET `id`=?,`note`=?,`updatedAt`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Diary` WHERE `id`=?";
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Diary model) {
        values.put("`note`", model.note != null ? model.note : null);
        // A null Calendar is stored as SQL NULL; any other value goes through the converter to its
        // numeric column form.
        values.put("`updatedAt`", model.updatedAt != null ? global_typeConverterCalendarConverter.getDBValue(model.updatedAt) : null);
    }

    @Override
    public final void bindToContentValues(ContentValues values, Diary model) {
        values.put("`id`", model.id);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Diary model, int start) {
        // Positions are offset by start: with start 0, note goes to 1 and updatedAt to 2, matching
        // the insert query; with start 1, they go to 2 and 3, after id.
        statement.bindStringOrNull(start + 1, model.note != null ? model.note : null);
        statement.bindNumberOrNull(start + 2, model.updatedAt != null ? global_typeConverterCalendarConverter.getDBValue(model.updatedAt) : null);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, Diary model) {
        // id takes placeholder 1, and the shared binder is then called with start 1 so that the
        // remaining fields follow it.
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Diary model) {
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.note != null ? model.note : null);
        statement.bindNumberOrNull(3, model.updatedAt != null ? global_typeConverterCalendarConverter.getDBValue(model.updatedAt) : null);
        statement.bindLong(4, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Diary model) {
        statement.bindLong(1, model.id);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Diary model) {
        // Each column is read by name, so the cursor's column order does not matter.
        model.id = cursor.getLongOrDefault("id");
        model.note = cursor.getStringOrDefault("note");
        int index_updatedAt = cursor.getColumnIndex("updatedAt");
        // A missing column (index -1) and a SQL NULL are handled the same way, through
        // getModelValue(null).
        if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
            model.updatedAt = global_typeConverterCalendarConverter.getModelValue(cursor.getLong(index_updatedAt));
        } else {
            model.updatedAt = global_typeConverterCalendarConverter.getModelValue(null);
        }
    }

    @Override
    public final boolean exists(Diary model, DatabaseWrapper wrapper) {
        // A non-positive id returns false without querying; otherwise the method counts the rows
        // that match the primary-key clause.
        return model.id > 0 && SQLite.selectCountOf()
        .from(Diary.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Diary model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The key is the single column id, so the clause is just `id` = model.id.
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public final ModelSaver<Diary> createSingleModelSaver() {
        // This saver uses the insert query without id and then hands the new row id to
        // updateAutoIncrement.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }
}
