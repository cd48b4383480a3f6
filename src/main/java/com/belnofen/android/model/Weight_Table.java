/*
 * Maps the Weight model to the `Weight` SQLite table for DBFlow by exposing its columns as query
 * properties, holding the table's SQL, and moving values between model fields, statements,
 * ContentValues and cursors. Every bind method fills the `?` slots of one SQL string in the column
 * order id, weightInKg, entryDateTime. The Calendar entry time is kept as an INTEGER, converted by
 * one CalendarConverter taken from the database holder when the adapter is built and shared by the
 * static property, the bind methods and loadFromCursor.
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

public final class Weight_Table extends ModelAdapter<Weight> {

  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<>(Weight.class, "id");

  public static final Property<Double> weightInKg = new Property<>(Weight.class, "weightInKg");

  /**
   * The converter is looked up through the registered adapter instance when a query needs it, so
   * filters on this column convert Calendars the same way the bind methods do.
   */
  public static final TypeConvertedProperty<Long, Calendar> entryDateTime = new TypeConvertedProperty<Long, Calendar>(Weight.class, "entryDateTime", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Weight_Table adapter = (Weight_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.global_typeConverterCalendarConverter;
        }
      });

  /**
   * The order matches the table's column order.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,weightInKg,entryDateTime};

  private final CalendarConverter global_typeConverterCalendarConverter;

  public Weight_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The holder must have a CalendarConverter registered for Calendar, or this cast fails when
    // the adapter is built.
    global_typeConverterCalendarConverter = (CalendarConverter) holder.getTypeConverterForClass(Calendar.class);
  }

  @Override
  public final Class<Weight> getModelClass() {
    return Weight.class;
  }

  @Override
  public final Weight newInstance() {
    return new Weight();
  }

  @Override
  public final Property getProperty(String name) {
    // Adds backticks when missing, so callers may pass "weightInKg" or "`weightInKg`".
    String quotedName = QueryBuilder.quoteIfNeeded(name);
    switch (quotedName) {
      case "`id`": {
        return id;
      }
      case "`weightInKg`": {
        return weightInKg;
      }
      case "`entryDateTime`": {
        return entryDateTime;
      }
      default: {
        // Any name outside the three columns ends here.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(Weight model, Number id) {
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(Weight model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<Weight> createSingleModelSaver() {
    return new AutoIncrementModelSaver<Weight>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, Weight model) {
    contentValues.put("`weightInKg`", model.weightInKg);
    // A null entry time is written as NULL and never reaches the converter.
    contentValues.put("`entryDateTime`", model.entryDateTime != null ? global_typeConverterCalendarConverter.getDBValue(model.entryDateTime) : null);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, Weight model) {
    contentValues.put("`id`", model.id);
    // The id is added first, then the shared insert columns.
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Weight model, int start) {
    // With start 0 this fills slots 1 and 2 of the insert query, which leaves the id to the
    // database.
    statement.bindDouble(start + 1, model.weightInKg);
    statement.bindNumberOrNull(start + 2, model.entryDateTime != null ? global_typeConverterCalendarConverter.getDBValue(model.entryDateTime) : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Weight model) {
    statement.bindLong(1, model.id);
    // Slot 1 holds the id, and start=1 moves weight and date to slots 2 and 3 of the compiled
    // insert.
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Weight model) {
    statement.bindLong(1, model.id);
    statement.bindDouble(2, model.weightInKg);
    statement.bindNumberOrNull(3, model.entryDateTime != null ? global_typeConverterCalendarConverter.getDBValue(model.entryDateTime) : null);
    // Slot 4 is the WHERE id, and slot 1 rewrites the id with the same value.
    statement.bindLong(4, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Weight model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Weight model) {
    model.id = cursor.getLongOrDefault("id");
    model.weightInKg = cursor.getDoubleOrDefault("weightInKg");
    int index_entryDateTime = cursor.getColumnIndex("entryDateTime");
    // Index -1 means the cursor lacks the column, and both that case and a NULL value pass null to
    // the converter.
    if(index_entryDateTime != -1 && !cursor.isNull(index_entryDateTime)) {
      model.entryDateTime = global_typeConverterCalendarConverter.getModelValue(cursor.getLong(index_entryDateTime));
    } else {
      model.entryDateTime = global_typeConverterCalendarConverter.getModelValue(null);
    }
  }

  @Override
  public final boolean exists(Weight model, DatabaseWrapper wrapper) {
    // An id of 0 or below means the model was never saved, so the query is skipped.
    return model.id > 0 && SQLite.selectCountOf()
    .from(Weight.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Weight model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Weight`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `weightInKg` REAL, `entryDateTime` INTEGER)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // The id column is absent here, and the AUTOINCREMENT key supplies it.
    return "INSERT INTO `Weight`(`weightInKg`,`entryDateTime`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Weight` SET `id`=?,`weightInKg`=?,`entryDateTime`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Weight` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`Weight`";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // This insert names the id explicitly and is filled by bindToStatement.
    return "INSERT INTO `Weight`(`id`,`weightInKg`,`entryDateTime`) VALUES (?,?,?)";
  }
}
