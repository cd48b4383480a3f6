/*
 * Maps the Doctor model to the `Doctor` SQLite table for DBFlow, with columns id, name, avatar,
 * specialty, phone and email. It returns the SQL text for create, insert, update and delete, binds
 * model fields to those statements' placeholders or to ContentValues, and copies a cursor row back
 * into a model. No type converters are involved: strings go in as text, which may be null, and
 * avatar goes in as an integer. Inserts omit id so SQLite's AUTOINCREMENT chooses it, and the
 * auto-increment saver then reports the new key through updateAutoIncrement.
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

public final class Doctor_Table extends ModelAdapter<Doctor> {

    public static final Property<Long> id = new Property(Doctor.class, "id");

    public static final Property<String> name = new Property(Doctor.class, "name");

    public static final Property<Integer> avatar = new Property(Doctor.class, "avatar");

    public static final Property<String> specialty = new Property(Doctor.class, "specialty");

    public static final Property<String> phone = new Property(Doctor.class, "phone");

    public static final Property<String> email = new Property(Doctor.class, "email");

    /**
     * The six entries keep the same order as the columns in the creation query and the compiled
     * insert.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, name, avatar, specialty, phone, email};

    public Doctor_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Doctor> getModelClass() {
        return Doctor.class;
    }

    @Override
    public final String getTableName() {
        return "`Doctor`";
    }

    @Override
    public final Doctor newInstance() {
        return new Doctor();
    }

    @Override
    public final Property getProperty(String name) {
        // Names arrive bare or backticked; quoteIfNeeded brings both forms to "`name`" style
        // before the switch, and unknown names throw IllegalArgumentException.
        String processedName = QueryBuilder.quoteIfNeeded(name);
        switch (processedName) {
            case "`id`": {
                return id;
            }
            case "`name`": {
                // The class qualifier is needed because the method parameter `name` hides the
                // static property of the same name.
                return Doctor_Table.name;
            }
            case "`avatar`": {
                return avatar;
            }
            case "`specialty`": {
                return specialty;
            }
            case "`phone`": {
                return phone;
            }
            case "`email`": {
                return email;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void updateAutoIncrement(Doctor model, Number id) {
        // After an AUTOINCREMENT insert, the saver passes the new row id here and it is stored as
        // a long.
        model.id = id.longValue();
    }

    @Override
    public final Number getAutoIncrementingId(Doctor model) {
        return model.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `Doctor`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `avatar` INTEGER, `specialty` TEXT, `phone` TEXT, `email` TEXT)";
    }

    @Override
    public final String getInsertStatementQuery() {
        // The five placeholders cover every column except id, which SQLite assigns.
        return "INSERT INTO `Doctor`(`name`,`avatar`,`specialty`,`phone`,`email`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The six placeholders begin with id, so bindToStatement binds id first and then shifts
        // the other fields by one.
        return "INSERT INTO `Doctor`(`id`,`name`,`avatar`,`specialty`,`phone`,`email`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The seven placeholders are six SET values followed by the WHERE id, so the same id is
        // bound at both 1 and 7.
        return "UPDATE `Doctor` SET `id`=?,`name`=?,`avatar`=?,`specialty`=?,`phone`=?,`email`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Doctor` WHERE `id`=?";
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Doctor model) {
        values.put("`name`", model.name != null ? model.name : null);
        // avatar is put as an integer with no null check, unlike the text columns.
        values.put("`avatar`", model.avatar);
        values.put("`specialty`", model.specialty != null ? model.specialty : null);
        values.put("`phone`", model.phone != null ? model.phone : null);
        values.put("`email`", model.email != null ? model.email : null);
    }

    @Override
    public final void bindToContentValues(ContentValues values, Doctor model) {
        // id is added before the shared insert fields so that ContentValues carries every column.
        values.put("`id`", model.id);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Doctor model, int start) {
        // With start 0, name through email fill positions 1 to 5 of the insert query; with start
        // 1, from bindToStatement, they fill 2 to 6 after id.
        statement.bindStringOrNull(start + 1, model.name != null ? model.name : null);
        // avatar is bound as a long without any null test, so the model must always have a value
        // for it.
        statement.bindLong(start + 2, model.avatar);
        statement.bindStringOrNull(start + 3, model.specialty != null ? model.specialty : null);
        statement.bindStringOrNull(start + 4, model.phone != null ? model.phone : null);
        statement.bindStringOrNull(start + 5, model.email != null ? model.email : null);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, Doctor model) {
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Doctor model) {
        // Position 1 sets the id column and position 7 selects the row, so the row keeps its key.
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.name != null ? model.name : null);
        statement.bindLong(3, model.avatar);
        statement.bindStringOrNull(4, model.specialty != null ? model.specialty : null);
        statement.bindStringOrNull(5, model.phone != null ? model.phone : null);
        statement.bindStringOrNull(6, model.email != null ? model.email : null);
        statement.bindLong(7, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Doctor model) {
        statement.bindLong(1, model.id);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Doctor model) {
        // Fields are looked up by column name, so the order of columns in the cursor does not
        // matter.
        model.id = cursor.getLongOrDefault("id");
        model.name = cursor.getStringOrDefault("name");
        // avatar is read back as an int through the cursor's default-on-missing getter.
        model.avatar = cursor.getIntOrDefault("avatar");
        model.specialty = cursor.getStringOrDefault("specialty");
        model.phone = cursor.getStringOrDefault("phone");
        model.email = cursor.getStringOrDefault("email");
    }

    @Override
    public final boolean exists(Doctor model, DatabaseWrapper wrapper) {
        // A model whose id is 0 or negative is reported as absent without a query; otherwise one
        // count query runs on the primary-key clause.
        return model.id > 0 && SQLite.selectCountOf()
        .from(Doctor.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Doctor model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The primary key is id alone, and exists builds its WHERE clause from this.
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public final ModelSaver<Doctor> createSingleModelSaver() {
        // This saver chooses the id-less insert, then hands the new row id to updateAutoIncrement.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }
}
