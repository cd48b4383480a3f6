/*
 * Maps the Temperature model to the `Temperature` SQLite table for DBFlow by naming its columns as
 * query properties, supplying the CREATE, INSERT, UPDATE and DELETE SQL, and copying field values
 * into statements, ContentValues and back out of cursors. Each bind method fills the `?` slots of
 * one of those SQL strings in the same column order: id, tempInFahrenheit, entryDateTime. The
 * Calendar entry time is stored as an INTEGER, converted through one CalendarConverter that the
 * constructor takes from the database holder and that every bind and load step shares.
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

public final class Temperature_Table extends ModelAdapter<Temperature> {

  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<>(Temperature.class, "id");

  public static final Property<Double> tempInFahrenheit = new Property<>(Temperature.class, "tempInFahrenheit");

  /**
   * The column's converter is found at query time through the registered adapter instance, so this
   * static property uses the same CalendarConverter as the bind methods instead of holding its own
   * copy.
   */
  public static final TypeConvertedProperty<Long, Calendar> entryDateTime = new TypeConvertedProperty<Long, Calendar>(Temperature.class, "entryDateTime", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Temperature_Table adapter = (Temperature_Table) FlowManager.getInstanceAdapter(modelClass);
          // This only works once FlowManager has built this adapter, because the field read here
          // is set in the constructor.
          return adapter.global_typeConverterCalendarConverter;
        }
      });

  /**
   * The order matches the table's column order and the column list of the compiled insert.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,tempInFahrenheit,entryDateTime};

  private final CalendarConverter global_typeConverterCalendarConverter;

  public Temperature_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast assumes the holder has a CalendarConverter registered for Calendar; any other
    // converter type fails here when the adapter is built.
    global_typeConverterCalendarConverter = (CalendarConverter) holder.getTypeConverterForClass(Calendar.class);
  }

  @Override
  public final Class<Temperature> getModelClass() {
    return Temperature.class;
  }

  @Override
  public final Temperature newInstance() {
    return new Temperature();
  }

  @Override
  public final Property getProperty(String name) {
    // Adds backticks when they are missing, so "id" and "`id`" both become "`id`" and hit the same
    // case.
    String quotedName = QueryBuilder.quoteIfNeeded(name);
    switch (quotedName) {
      case "`id`": {
        return id;
      }
      case "`tempInFahrenheit`": {
        return tempInFahrenheit;
      }
      case "`entryDateTime`": {
        return entryDateTime;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(Temperature model, Number id) {
    // The database hands back the new row id as a Number, which is narrowed to the model's long
    // field after an insert.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(Temperature model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<Temperature> createSingleModelSaver() {
    // This saver works with the auto-increment hooks above to write the new id back into the model
    // after an insert.
    return new AutoIncrementModelSaver<Temperature>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, Temperature model) {
    contentValues.put("`tempInFahrenheit`", model.tempInFahrenheit);
    // A null Calendar is stored as SQL NULL rather than being passed to the converter.
    contentValues.put("`entryDateTime`", model.entryDateTime != null ? global_typeConverterCalendarConverter.getDBValue(model.entryDateTime) : null);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, Temperature model) {
    contentValues.put("`id`", model.id);
    // The id is put first and the other columns are added by the insert-only method, so the two
    // column lists cannot drift apart.
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Temperature model, int start) {
    // With start 0 this fills slots 1 and 2 of the insert query, which has no id column, so the
    // database assigns the id.
    statement.bindDouble(start + 1, model.tempInFahrenheit);
    statement.bindNumberOrNull(start + 2, model.entryDateTime != null ? global_typeConverterCalendarConverter.getDBValue(model.entryDateTime) : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Temperature model) {
    statement.bindLong(1, model.id);
    // The id takes slot 1, and start=1 shifts the other columns to slots 2 and 3, matching the
    // three-column compiled insert.
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Temperature model) {
    // Slots 1 to 3 fill the SET list, id included, and slot 4 repeats the id for the WHERE clause,
    // so the row is found by its current id.
    statement.bindLong(1, model.id);
    statement.bindDouble(2, model.tempInFahrenheit);
    statement.bindNumberOrNull(3, model.entryDateTime != null ? global_typeConverterCalendarConverter.getDBValue(model.entryDateTime) : null);
    statement.bindLong(4, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Temperature model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Temperature model) {
    // Missing id or temperature columns fall back to the cursor's default value, not an exception.
    model.id = cursor.getLongOrDefault("id");
    model.tempInFahrenheit = cursor.getDoubleOrDefault("tempInFahrenheit");
    int index_entryDateTime = cursor.getColumnIndex("entryDateTime");
    // A missing column (index -1) or a NULL value goes to the else branch, which passes null to
    // the converter.
    if(index_entryDateTime != -1 && !cursor.isNull(index_entryDateTime)) {
      model.entryDateTime = global_typeConverterCalendarConverter.getModelValue(cursor.getLong(index_entryDateTime));
    } else {
      model.entryDateTime = global_typeConverterCalendarConverter.getModelValue(null);
    }
  }

  @Override
  public final boolean exists(Temperature model, DatabaseWrapper wrapper) {
    // An id of 0 or below counts as not saved, so the count query runs only for ids the database
    // could have assigned.
    return model.id > 0 && SQLite.selectCountOf()
    .from(Temperature.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Temperature model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT on the id backs the auto-increment saver, and IF NOT EXISTS lets the statement
    // run again on an existing database.
    return "CREATE TABLE IF NOT EXISTS `Temperature`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `tempInFahrenheit` REAL, `entryDateTime` INTEGER)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Temperature`(`tempInFahrenheit`,`entryDateTime`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The id is set to itself, which keeps the four bind slots aligned with bindToUpdateStatement.
    return "UPDATE `Temperature` SET `id`=?,`tempInFahrenheit`=?,`entryDateTime`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Temperature` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`Temperature`";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Unlike the insert query, this one writes the id explicitly and pairs with bindToStatement.
    return "INSERT INTO `Temperature`(`id`,`tempInFahrenheit`,`entryDateTime`) VALUES (?,?,?)";
  }
}
