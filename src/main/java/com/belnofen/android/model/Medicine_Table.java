/*
 * Maps Medicine objects to rows of the `Medicine` SQLite table for DBFlow and back. The bind
 * methods fill ContentValues or prepared statements in the column order of the insert,
 * compiled-insert, update and delete SQL strings below. loadFromCursor reads a row back into a
 * model. Booleans are stored as 1 or 0, and startDate is turned into a number and back through a
 * CalendarConverter that the constructor takes from the DatabaseHolder. The `id` column is
 * auto-increment: inserts leave it out and updateAutoIncrement writes the generated key back to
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

public final class Medicine_Table extends ModelAdapter<Medicine> {

  /**
   * Type Converters used when Converting to / from a DB Value
   */
  private final CalendarConverter global_typeConverterCalendarConverter;

  /**
   * Primary Key(s) References
   */
  public static final Property<Long> id = new Property<Long>(Medicine.class, "id");

  /**
   * Columns
   */
  public static final Property<String> name = new Property<String>(Medicine.class, "name");

  public static final Property<Boolean> isGeneral = new Property<Boolean>(Medicine.class, "isGeneral");

  public static final Property<String> quantityWholeNumber = new Property<String>(Medicine.class, "quantityWholeNumber");

  public static final Property<String> quantityDecimal = new Property<String>(Medicine.class, "quantityDecimal");

  public static final Property<String> quantityUnitType = new Property<String>(Medicine.class, "quantityUnitType");

  /**
   * The getter has no instance of its own, so it asks FlowManager for the adapter registered for
   * the table and casts it to Medicine_Table to reach that adapter's converter.
   */
  public static final TypeConvertedProperty<Long, Calendar> startDate = new TypeConvertedProperty<Long, Calendar>(Medicine.class, "startDate", true, 
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> table) {
      return ((Medicine_Table)FlowManager.getInstanceAdapter(table)).global_typeConverterCalendarConverter;
    }
  });

  public static final Property<Boolean> isContinuous = new Property<Boolean>(Medicine.class, "isContinuous");

  public static final Property<String> limitOfNumberOfDays = new Property<String>(Medicine.class, "limitOfNumberOfDays");

  public static final Property<String> intakeFrequency = new Property<String>(Medicine.class, "intakeFrequency");

  public static final Property<String> intakeDaysCount = new Property<String>(Medicine.class, "intakeDaysCount");

  public static final Property<Boolean> isReminderOn = new Property<Boolean>(Medicine.class, "isReminderOn");

  public static final Property<String> note = new Property<String>(Medicine.class, "note");

  public static final Property<String> cycle = new Property<String>(Medicine.class, "cycle");

  public static final Property<Integer> alarmId = new Property<Integer>(Medicine.class, "alarmId");

  /**
   * Same order as the columns in getCreationQuery and getCompiledStatementQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, name, isGeneral, quantityWholeNumber, quantityDecimal, quantityUnitType, startDate, isContinuous, limitOfNumberOfDays, intakeFrequency, intakeDaysCount, isReminderOn, note, cycle, alarmId};

  @Override
  public final Class<Medicine> getModelClass() {
    return Medicine.class;
  }

  @Override
  public final Medicine newInstance() {
    return new Medicine();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both a bare and a backticked name match the cases below. For example
    // "note" becomes "`note`" and returns note. Any name not listed here throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`isGeneral`": {
        return isGeneral;
      }
      case "`quantityWholeNumber`": {
        return quantityWholeNumber;
      }
      case "`quantityDecimal`": {
        return quantityDecimal;
      }
      case "`quantityUnitType`": {
        return quantityUnitType;
      }
      case "`startDate`": {
        return startDate;
      }
      case "`isContinuous`": {
        return isContinuous;
      }
      case "`limitOfNumberOfDays`": {
        return limitOfNumberOfDays;
      }
      case "`intakeFrequency`": {
        return intakeFrequency;
      }
      case "`intakeDaysCount`": {
        return intakeDaysCount;
      }
      case "`isReminderOn`": {
        return isReminderOn;
      }
      case "`note`": {
        return note;
      }
      case "`cycle`": {
        return cycle;
      }
      case "`alarmId`": {
        return alarmId;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  public Medicine_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast needs the converter registered for Calendar in the holder to be a
    // CalendarConverter.
    global_typeConverterCalendarConverter = (CalendarConverter) holder.getTypeConverterForClass(Calendar.class);
  }

  @Override
  public final void updateAutoIncrement(Medicine model, Number id) {
    // Receives the row id SQLite generated on insert and narrows it to the model's long field.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(Medicine model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getTableName() {
    return "`Medicine`";
  }

  @Override
  public final ModelSaver<Medicine> createSingleModelSaver() {
    // This saver works with the auto-increment column named by getAutoIncrementingColumnName.
    return new AutoIncrementModelSaver<Medicine>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Medicine model) {
    // `id` is left out so that SQLite's AUTOINCREMENT assigns it. A null startDate is stored as
    // SQL NULL; otherwise the converter's numeric value is stored.
    values.put("`name`", model.name);
    values.put("`isGeneral`", model.isGeneral ? 1 : 0);
    values.put("`quantityWholeNumber`", model.quantityWholeNumber);
    values.put("`quantityDecimal`", model.quantityDecimal);
    values.put("`quantityUnitType`", model.quantityUnitType);
    values.put("`startDate`", model.startDate != null ? global_typeConverterCalendarConverter.getDBValue(model.startDate) : null);
    values.put("`isContinuous`", model.isContinuous ? 1 : 0);
    values.put("`limitOfNumberOfDays`", model.limitOfNumberOfDays);
    values.put("`intakeFrequency`", model.intakeFrequency);
    values.put("`intakeDaysCount`", model.intakeDaysCount);
    values.put("`isReminderOn`", model.isReminderOn ? 1 : 0);
    values.put("`note`", model.note);
    values.put("`cycle`", model.cycle);
    values.put("`alarmId`", model.alarmId);
  }

  @Override
  public final void bindToContentValues(ContentValues values, Medicine model) {
    // Adds the key that the insert values leave out, giving a full-row set of values.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Medicine model, int start) {
    // Indexes are 1-based and shifted by start. With start 0 they fill the 14 placeholders of
    // getInsertStatementQuery (name at 1, alarmId at 14). With start 1, from bindToStatement, name
    // moves to 2 after id at 1, which matches the 15 placeholders of getCompiledStatementQuery.
    // Reordering these lines breaks both.
    statement.bindStringOrNull(1 + start, model.name);
    statement.bindLong(2 + start, model.isGeneral ? 1L : 0L);
    statement.bindStringOrNull(3 + start, model.quantityWholeNumber);
    statement.bindStringOrNull(4 + start, model.quantityDecimal);
    statement.bindStringOrNull(5 + start, model.quantityUnitType);
    statement.bindNumberOrNull(6 + start, model.startDate != null ? global_typeConverterCalendarConverter.getDBValue(model.startDate) : null);
    statement.bindLong(7 + start, model.isContinuous ? 1L : 0L);
    statement.bindStringOrNull(8 + start, model.limitOfNumberOfDays);
    statement.bindStringOrNull(9 + start, model.intakeFrequency);
    statement.bindStringOrNull(10 + start, model.intakeDaysCount);
    statement.bindLong(11 + start, model.isReminderOn ? 1L : 0L);
    statement.bindStringOrNull(12 + start, model.note);
    statement.bindStringOrNull(13 + start, model.cycle);
    statement.bindLong(14 + start, model.alarmId);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Medicine model) {
    // Takes slot 1 of the compiled insert, so the column values below shift by one.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Medicine model) {
    // Binds the 16 placeholders of getUpdateStatementQuery: 1 is the SET id, 2 to 15 are the other
    // columns in table order, and 16 is the WHERE id. For a model with id 7, 7 goes to both 1 and
    // 16, so the row keeps its key.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.name);
    statement.bindLong(3, model.isGeneral ? 1L : 0L);
    statement.bindStringOrNull(4, model.quantityWholeNumber);
    statement.bindStringOrNull(5, model.quantityDecimal);
    statement.bindStringOrNull(6, model.quantityUnitType);
    statement.bindNumberOrNull(7, model.startDate != null ? global_typeConverterCalendarConverter.getDBValue(model.startDate) : null);
    statement.bindLong(8, model.isContinuous ? 1L : 0L);
    statement.bindStringOrNull(9, model.limitOfNumberOfDays);
    statement.bindStringOrNull(10, model.intakeFrequency);
    statement.bindStringOrNull(11, model.intakeDaysCount);
    statement.bindLong(12, model.isReminderOn ? 1L : 0L);
    statement.bindStringOrNull(13, model.note);
    statement.bindStringOrNull(14, model.cycle);
    statement.bindLong(15, model.alarmId);
    statement.bindLong(16, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Medicine model) {
    // Fills the only placeholder of getDeleteStatementQuery.
    statement.bindLong(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Medicine model) {
    // The OrDefault readers handle a missing or null column themselves. The booleans and startDate
    // below look up the column index by hand, and a missing column (index -1) or SQL NULL gives
    // false for a boolean.
    model.id = cursor.getLongOrDefault("id");
    model.name = cursor.getStringOrDefault("name");
    int index_isGeneral = cursor.getColumnIndex("isGeneral");
    if(index_isGeneral != -1 && !cursor.isNull(index_isGeneral)) {
      model.isGeneral = cursor.getBoolean(index_isGeneral);
    } else {
      model.isGeneral = false;
    }
    model.quantityWholeNumber = cursor.getStringOrDefault("quantityWholeNumber");
    model.quantityDecimal = cursor.getStringOrDefault("quantityDecimal");
    model.quantityUnitType = cursor.getStringOrDefault("quantityUnitType");
    int index_startDate = cursor.getColumnIndex("startDate");
    if(index_startDate != -1 && !cursor.isNull(index_startDate)) {
      // The stored number is handed to the converter to rebuild a Calendar.
      model.startDate = global_typeConverterCalendarConverter.getModelValue(cursor.getLong(index_startDate));
    } else {
      // Without a stored value, whatever the converter returns for null becomes startDate.
      model.startDate = global_typeConverterCalendarConverter.getModelValue(null);
    }
    int index_isContinuous = cursor.getColumnIndex("isContinuous");
    if(index_isContinuous != -1 && !cursor.isNull(index_isContinuous)) {
      model.isContinuous = cursor.getBoolean(index_isContinuous);
    } else {
      model.isContinuous = false;
    }
    model.limitOfNumberOfDays = cursor.getStringOrDefault("limitOfNumberOfDays");
    model.intakeFrequency = cursor.getStringOrDefault("intakeFrequency");
    model.intakeDaysCount = cursor.getStringOrDefault("intakeDaysCount");
    int index_isReminderOn = cursor.getColumnIndex("isReminderOn");
    if(index_isReminderOn != -1 && !cursor.isNull(index_isReminderOn)) {
      model.isReminderOn = cursor.getBoolean(index_isReminderOn);
    } else {
      model.isReminderOn = false;
    }
    model.note = cursor.getStringOrDefault("note");
    model.cycle = cursor.getStringOrDefault("cycle");
    model.alarmId = cursor.getIntOrDefault("alarmId");
  }

  @Override
  public final boolean exists(Medicine model, DatabaseWrapper wrapper) {
    // An id of 0 or less means the model was never inserted, so no query runs. Otherwise it counts
    // rows that match the primary-key clause.
    return model.id > 0 && SQLite.selectCountOf()
    .from(Medicine.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Medicine model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The row is identified only by `id`.
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // Booleans and startDate use INTEGER, and the quantity, day-count and frequency values use
    // TEXT.
    return "CREATE TABLE IF NOT EXISTS `Medicine`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `isGeneral` INTEGER, `quantityWholeNumber` TEXT, `quantityDecimal` TEXT, `quantityUnitType` TEXT, `startDate` INTEGER, `isContinuous` INTEGER, `limitOfNumberOfDays` TEXT, `intakeFrequency` TEXT, `intakeDaysCount` TEXT, `isReminderOn` INTEGER, `note` TEXT, `cycle` TEXT, `alarmId` INTEGER)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Medicine` SET `id`=?,`name`=?,`isGeneral`=?,`quantityWholeNumber`=?,`quantityDecimal`=?,`quantityUnitType`=?,`startDate`=?,`isContinuous`=?,`limitOfNumberOfDays`=?,`intakeFrequency`=?,`intakeDaysCount`=?,`isReminderOn`=?,`note`=?,`cycle`=?,`alarmId`=? WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Medicine`(`name`,`isGeneral`,`quantityWholeNumber`,`quantityDecimal`,`quantityUnitType`,`startDate`,`isContinuous`,`limitOfNumberOfDays`,`intakeFrequency`,`intakeDaysCount`,`isReminderOn`,`note`,`cycle`,`alarmId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Medicine`(`id`,`name`,`isGeneral`,`quantityWholeNumber`,`quantityDecimal`,`quantityUnitType`,`startDate`,`isContinuous`,`limitOfNumberOfDays`,`intakeFrequency`,`intakeDaysCount`,`isReminderOn`,`note`,`cycle`,`alarmId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Medicine` WHERE `id`=?";
  }
}
