/*
 * Maps the EmergencyContact model to the `EmergencyContact` SQLite table for DBFlow, with columns
 * id, name, phone, relation, email and isPrimaryContact. It provides the SQL for create, insert,
 * update and delete, binds model fields either to statement placeholders or to ContentValues, and
 * reads a cursor row back into a model. The boolean isPrimaryContact is kept in an INTEGER column
 * as 1 or 0 and read back as false when the column is missing or NULL. Inserts leave id out so
 * SQLite's AUTOINCREMENT assigns it, and the auto-increment saver then writes the key back to the
 * model.
 */
package com.belnofen.android.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class EmergencyContact_Table extends ModelAdapter<EmergencyContact> {

    public static final Property<Long> id = new Property(EmergencyContact.class, "id");

    public static final Property<String> name = new Property(EmergencyContact.class, "name");

    public static final Property<String> phone = new Property(EmergencyContact.class, "phone");

    public static final Property<String> relation = new Property(EmergencyContact.class, "relation");

    public static final Property<String> email = new Property(EmergencyContact.class, "email");

    /**
     * This boolean property maps to an INTEGER column and is written as 1 or 0 by the binders
     * below.
     */
    public static final Property<Boolean> isPrimaryContact = new Property(EmergencyContact.class, "isPrimaryContact");

    /**
     * The order of the array matches the columns in the creation query and the compiled insert.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, name, phone, relation, email, isPrimaryContact};

    public EmergencyContact_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<EmergencyContact> getModelClass() {
        return EmergencyContact.class;
    }

    @Override
    public final String getTableName() {
        return "`EmergencyContact`";
    }

    @Override
    public final EmergencyContact newInstance() {
        return new EmergencyContact();
    }

    @Override
    public final Property getProperty(String name) {
        // Bare and backticked names both normalise to the backticked form; any name outside these
        // six cases throws.
        String processedName = QueryBuilder.quoteIfNeeded(name);
        switch (processedName) {
            case "`id`": {
                return id;
            }
            case "`name`": {
                // The class qualifier selects the static property because the parameter `name`
                // hides it inside this method.
                return EmergencyContact_Table.name;
            }
            case "`phone`": {
                return phone;
            }
            case "`relation`": {
                return relation;
            }
            case "`email`": {
                return email;
            }
            case "`isPrimaryContact`": {
                return isPrimaryContact;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void updateAutoIncrement(EmergencyContact model, Number id) {
        // The key assigned by SQLite is written back into the model after an insert that omitted
        // id.
        model.id = id.longValue();
    }

    @Override
    public final Number getAutoIncrementingId(EmergencyContact model) {
        return model.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final String getCreationQuery() {
        // isPrimaryContact has type INTEGER because SQLite has no boolean column type.
        return "CREATE TABLE IF NOT EXISTS `EmergencyContact`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `phone` TEXT, `relation` TEXT, `email` TEXT, `isPrimaryContact` INTEGER)";
    }

    @Override
    public final String getInsertStatementQuery() {
        // The five placeholders are the non-key columns; SQLite supplies id through AUTOINCREMENT.
        return "INSERT INTO `EmergencyContact`(`name`,`phone`,`relation`,`email`,`isPrimaryContact`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `EmergencyContact`(`id`,`name`,`phone`,`relation`,`email`,`isPrimaryContact`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // There are seven placeholders: id, the five other columns, then the WHERE id. The id is
        // bound at both 1 and 7.
        return "UPDATE `EmergencyContact` SET `id`=?,`name`=?,`phone`=?,`relation`=?,`email`=?,`isPrimaryContact`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `EmergencyContact` WHERE `id`=?";
    }

    @Override
    public final void bindToInsertValues(ContentValues values, EmergencyContact model) {
        values.put("`name`", model.name != null ? model.name : null);
        values.put("`phone`", model.phone != null ? model.phone : null);
        values.put("`relation`", model.relation != null ? model.relation : null);
        values.put("`email`", model.email != null ? model.email : null);
        // true is stored as 1 and false as 0; the field is tested directly, with no null handling.
        values.put("`isPrimaryContact`", model.isPrimaryContact ? 1 : 0);
    }

    @Override
    public final void bindToContentValues(ContentValues values, EmergencyContact model) {
        // Putting id first and then reusing the insert binder gives ContentValues with all six
        // columns.
        values.put("`id`", model.id);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, EmergencyContact model, int start) {
        // The start argument shifts every position: start 0 gives 1 to 5 for the id-less insert,
        // and start 1 gives 2 to 6 after id in the compiled insert.
        statement.bindStringOrNull(start + 1, model.name != null ? model.name : null);
        statement.bindStringOrNull(start + 2, model.phone != null ? model.phone : null);
        statement.bindStringOrNull(start + 3, model.relation != null ? model.relation : null);
        statement.bindStringOrNull(start + 4, model.email != null ? model.email : null);
        // This is the same 1/0 encoding as in bindToInsertValues, here bound as a long.
        statement.bindLong(start + 5, model.isPrimaryContact ? 1 : 0);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, EmergencyContact model) {
        // id takes position 1, and the shared binder is then called with start 1 so the other five
        // fields follow it.
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, EmergencyContact model) {
        // Binding id in SET and again in WHERE updates the matching row and leaves its key
        // unchanged.
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.name != null ? model.name : null);
        statement.bindStringOrNull(3, model.phone != null ? model.phone : null);
        statement.bindStringOrNull(4, model.relation != null ? model.relation : null);
        statement.bindStringOrNull(5, model.email != null ? model.email : null);
        // For example, a primary contact binds 1 at position 6 and a non-primary contact binds 0.
        statement.bindLong(6, model.isPrimaryContact ? 1 : 0);
        statement.bindLong(7, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, EmergencyContact model) {
        statement.bindLong(1, model.id);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, EmergencyContact model) {
        model.id = cursor.getLongOrDefault("id");
        model.name = cursor.getStringOrDefault("name");
        model.phone = cursor.getStringOrDefault("phone");
        model.relation = cursor.getStringOrDefault("relation");
        model.email = cursor.getStringOrDefault("email");
        // getColumnIndex returns -1 when the cursor lacks the column, which is checked before the
        // cell is read.
        int index_isPrimaryContact = cursor.getColumnIndex("isPrimaryContact");
        if (index_isPrimaryContact != -1 && !cursor.isNull(index_isPrimaryContact)) {
            model.isPrimaryContact = cursor.getBoolean(index_isPrimaryContact);
        } else {
            // A missing column and a SQL NULL both end up as false, so old or partial rows read
            // back as non-primary contacts.
            model.isPrimaryContact = false;
        }
    }

    @Override
    public final boolean exists(EmergencyContact model, DatabaseWrapper wrapper) {
        // An id of 0 or below is treated as absent without a query; a positive id is checked by
        // counting rows that match the key.
        return model.id > 0 && SQLite.selectCountOf()
        .from(EmergencyContact.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(EmergencyContact model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The key is id alone, and exists uses this clause for its WHERE condition.
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public final ModelSaver<EmergencyContact> createSingleModelSaver() {
        // This saver uses the id-less insert and then calls updateAutoIncrement with the new row
        // id.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }
}
