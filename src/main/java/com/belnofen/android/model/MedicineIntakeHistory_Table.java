/*
 * Maps MedicineIntakeHistory objects to rows of the MedicineIntakeHistory table for DBFlow. It
 * supplies the table's SQL, binds model fields to statement slots and reads them back from a
 * cursor. The id column is an auto-increment key: inserts leave it to SQLite, and
 * updateAutoIncrement writes the new key back into the model, while update, delete and exists all
 * match on it. The intakeDateTime Calendar is stored as a Long through one CalendarConverter. That
 * converter is fetched from the DatabaseHolder in the constructor and shared by the bind and load
 * methods and by the static intakeDateTime property.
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

/**
 * Provides the basic CRUD operations for {@link MedicineIntakeHistory}.
 */
public final class MedicineIntakeHistory_Table extends ModelAdapter<MedicineIntakeHistory> {

  /**
   * Primary Key
   **/
  public static final Property<Long> id = new Property<>(MedicineIntakeHistory.class, "id");

  public static final Property<String> name = new Property<>(MedicineIntakeHistory.class, "name");

  /**
   * The static property cannot reach an instance field, so its getter asks FlowManager for the
   * adapter registered for the model class, casts it to this type and hands out that adapter's
   * converter.
   */
  public static final TypeConvertedProperty<Long, java.util.Calendar> intakeDateTime = new TypeConvertedProperty<Long, java.util.Calendar>(MedicineIntakeHistory.class, "intakeDateTime", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        MedicineIntakeHistory_Table adapter = (MedicineIntakeHistory_Table) FlowManager.getInstanceAdapter(modelClass);
        return adapter.global_typeConverterCalendarConverter;
      }
    });

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,intakeDateTime};

  private final CalendarConverter global_typeConverterCalendarConverter;

  public MedicineIntakeHistory_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast assumes the converter registered for Calendar is a CalendarConverter; any other
    // type makes construction throw ClassCastException.
    global_typeConverterCalendarConverter = (CalendarConverter) holder.getTypeConverterForClass(java.util.Calendar.class);
  }

  @Override
  public final Class<MedicineIntakeHistory> getModelClass() {
    return MedicineIntakeHistory.class;
  }

  @Override
  public final MedicineIntakeHistory newInstance() {
    return new MedicineIntakeHistory();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so both "name" and "`name`" reach the same
    // case; any other name, including a column of another table, throws.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return MedicineIntakeHistory_Table.name;
      }
      case "`intakeDateTime`": {
        return intakeDateTime;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(MedicineIntakeHistory model, Number id) {
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(MedicineIntakeHistory model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `MedicineIntakeHistory`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `intakeDateTime` INTEGER)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // id is left out so SQLite picks the next key, and the two placeholders are filled by
    // bindToInsertStatement with start 0, giving slots 1 and 2.
    return "INSERT INTO `MedicineIntakeHistory`(`name`,`intakeDateTime`) VALUES (?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes id for rows whose key is already set; bindToStatement fills it, putting id in slot
    // 1 and shifting name and intakeDateTime to slots 2 and 3.
    return "INSERT INTO `MedicineIntakeHistory`(`id`,`name`,`intakeDateTime`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // id appears twice: slot 1 rewrites the key with its own value and slot 4 selects the row, and
    // bindToUpdateStatement fills both from model.id.
    return "UPDATE `MedicineIntakeHistory` SET `id`=?,`name`=?,`intakeDateTime`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `MedicineIntakeHistory` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`MedicineIntakeHistory`";
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      MedicineIntakeHistory model) {
    // A null intakeDateTime is stored as NULL and never reaches the converter; a non-null one is
    // converted to its Long database value first.
    values.put("`name`",model.name != null ? model.name : null);
    values.put("`intakeDateTime`",model.intakeDateTime != null ? global_typeConverterCalendarConverter.getDBValue(model.intakeDateTime) : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, MedicineIntakeHistory model) {
    values.put("`id`",model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement,
      MedicineIntakeHistory model, int start) {
    // Slots are offset by start: with start 0 name goes to slot 1 and intakeDateTime to slot 2,
    // with start 1 they move to slots 2 and 3.
    sqLiteStatement.bindStringOrNull(start + 1,model.name != null ? model.name : null);
    sqLiteStatement.bindNumberOrNull(start + 2,model.intakeDateTime != null ? global_typeConverterCalendarConverter.getDBValue(model.intakeDateTime) : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement, MedicineIntakeHistory model) {
    sqLiteStatement.bindLong(1,model.id);
    bindToInsertStatement(sqLiteStatement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      MedicineIntakeHistory model) {
    databaseStatement.bindLong(1,model.id);
    databaseStatement.bindStringOrNull(2,model.name != null ? model.name : null);
    databaseStatement.bindNumberOrNull(3,model.intakeDateTime != null ? global_typeConverterCalendarConverter.getDBValue(model.intakeDateTime) : null);
    databaseStatement.bindLong(4,model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement,
      MedicineIntakeHistory model) {
    sqLiteStatement.bindLong(1, model.id);
  }

  @Override
  public final ModelSaver<MedicineIntakeHistory> createSingleModelSaver() {
    // Works with getAutoIncrementingId and updateAutoIncrement above so the generated key is
    // copied into the model after an insert.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final boolean exists(MedicineIntakeHistory model, DatabaseWrapper wrapper) {
    // An id of 0 or below, as on a model never saved, answers false without touching the database;
    // otherwise it counts rows matching the id clause.
    return model.id > 0 && SQLite.selectCountOf()
    .from(MedicineIntakeHistory.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final  OperatorGroup getPrimaryConditionClause(MedicineIntakeHistory model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MedicineIntakeHistory model) {
    // The OrDefault reads fall back to 0 and null when the column is absent or NULL, so a
    // projection without id sets model.id to 0.
    model.id = cursor.getLongOrDefault("id");
    model.name = cursor.getStringOrDefault("name");
    final int intakeDateTimeIndex = cursor.getColumnIndex("intakeDateTime");
    // A missing column (index -1) or a NULL value passes null into the converter instead of
    // reading a long, so intakeDateTime takes whatever the converter returns for null.
    if(intakeDateTimeIndex != -1 && !cursor.isNull(intakeDateTimeIndex)) {
      model.intakeDateTime = global_typeConverterCalendarConverter.getModelValue(cursor.getLong(intakeDateTimeIndex));
    } else {
      model.intakeDateTime = global_typeConverterCalendarConverter.getModelValue(null);
    }
  }
}
