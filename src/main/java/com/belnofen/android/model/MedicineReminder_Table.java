/*
 * Maps MedicineReminder objects to rows of the MedicineReminder table for DBFlow, turning the
 * reminder's Medicine object into a medicine_id foreign key and its alarmTime Calendar into a
 * Long. Writes bind the medicine's id, or NULL when there is no medicine. Reads rebuild a Medicine
 * that carries only that id, so callers load the rest themselves. The auto-increment id is the key
 * used by update, delete and exists. One CalendarConverter, taken from the DatabaseHolder in the
 * constructor, serves the bind and load methods and the static alarmTime property.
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
 * Provides the basic CRUD operations for {@link MedicineReminder}.
 */
public final class MedicineReminder_Table extends ModelAdapter<MedicineReminder> {

  /**
   * Primary Key
   **/
  public static final Property<Long> id = new Property<>(MedicineReminder.class, "id");

  public static final Property<Long> medicine_id = new Property<>(MedicineReminder.class, "medicine_id");

  /**
   * The static property cannot reach an instance field, so its getter looks up the adapter
   * registered for the model class through FlowManager and returns that adapter's converter.
   */
  public static final TypeConvertedProperty<Long, java.util.Calendar> alarmTime = new TypeConvertedProperty<Long, java.util.Calendar>(MedicineReminder.class, "alarmTime", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        MedicineReminder_Table adapter = (MedicineReminder_Table) FlowManager.getInstanceAdapter(modelClass);
        return adapter.global_typeConverterCalendarConverter;
      }
    });

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,medicine_id,alarmTime};

  private final CalendarConverter global_typeConverterCalendarConverter;

  public MedicineReminder_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast assumes the converter registered for Calendar is a CalendarConverter; any other
    // type makes construction throw ClassCastException.
    global_typeConverterCalendarConverter = (CalendarConverter) holder.getTypeConverterForClass(java.util.Calendar.class);
  }

  @Override
  public final Class<MedicineReminder> getModelClass() {
    return MedicineReminder.class;
  }

  @Override
  public final MedicineReminder newInstance() {
    return new MedicineReminder();
  }

  @Override
  public final Property getProperty(String name) {
    // A bare name is wrapped in backticks before matching, so "alarmTime" and "`alarmTime`" both
    // resolve; any other name throws.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`medicine_id`": {
        return medicine_id;
      }
      case "`alarmTime`": {
        return alarmTime;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(MedicineReminder model, Number id) {
    // Stores the key SQLite assigned after an insert, narrowing any Number type to long.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(MedicineReminder model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCreationQuery() {
    // The referenced table name is resolved through FlowManager each time the query is built. NO
    // ACTION on update and delete means the schema never removes or rewrites reminders when their
    // medicine changes, and MedicineReminder.removeRemindersOfMedicine is the shown way to delete
    // them by medicine_id.
    return "CREATE TABLE IF NOT EXISTS `MedicineReminder`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `medicine_id` INTEGER, `alarmTime` INTEGER, FOREIGN KEY(`medicine_id`) REFERENCES "
            + FlowManager.getTableName(Medicine.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final String getInsertStatementQuery() {
    // id is omitted so SQLite assigns it; bindToInsertStatement with start 0 fills medicine_id at
    // slot 1 and alarmTime at slot 2.
    return "INSERT INTO `MedicineReminder`(`medicine_id`,`alarmTime`) VALUES (?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `MedicineReminder`(`id`,`medicine_id`,`alarmTime`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The same model.id is bound at slot 1 to rewrite the key with itself and at slot 4 to pick
    // the row.
    return "UPDATE `MedicineReminder` SET `id`=?,`medicine_id`=?,`alarmTime`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `MedicineReminder` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`MedicineReminder`";
  }

  @Override
  public final void bindToInsertValues(ContentValues values, MedicineReminder model) {
    // Only the medicine's id is stored, and a null medicine becomes NULL in medicine_id instead of
    // being dereferenced, so a reminder without a medicine can still be written.
    if (model.medicine != null) {
      values.put("`medicine_id`", model.medicine.id);
    } else {
      values.putNull("`medicine_id`");
    }
    values.put("`alarmTime`",model.alarmTime != null ? global_typeConverterCalendarConverter.getDBValue(model.alarmTime) : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, MedicineReminder model) {
    values.put("`id`",model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement,
      MedicineReminder model, int start) {
    // Slots shift with start: with start 1, as bindToStatement passes after binding id at slot 1,
    // medicine_id lands at slot 2 and alarmTime at slot 3.
    if (model.medicine != null) {
      sqLiteStatement.bindLong(start + 1, model.medicine.id);
    } else {
      sqLiteStatement.bindNull(start + 1);
    }
    sqLiteStatement.bindNumberOrNull(start + 2,model.alarmTime != null ? global_typeConverterCalendarConverter.getDBValue(model.alarmTime) : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement, MedicineReminder model) {
    sqLiteStatement.bindLong(1,model.id);
    bindToInsertStatement(sqLiteStatement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      MedicineReminder model) {
    // Slot order must match getUpdateStatementQuery: id, medicine_id, alarmTime, then id again for
    // the WHERE clause.
    databaseStatement.bindLong(1,model.id);
    if (model.medicine != null) {
      databaseStatement.bindLong(2,model.medicine.id );
    } else {
      databaseStatement.bindNull(2);
    }
    databaseStatement.bindNumberOrNull(3,model.alarmTime != null ? global_typeConverterCalendarConverter.getDBValue(model.alarmTime) : null);
    databaseStatement.bindLong(4,model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement,
      MedicineReminder model) {
    sqLiteStatement.bindLong(1, model.id);
  }

  @Override
  public final ModelSaver<MedicineReminder> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final boolean exists(MedicineReminder model, DatabaseWrapper wrapper) {
    // Returns false for an id of 0 or below without querying; otherwise it checks for a row with
    // this id.
    return model.id > 0 && SQLite.selectCountOf()
    .from(MedicineReminder.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final  OperatorGroup getPrimaryConditionClause(MedicineReminder model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MedicineReminder model) {
    // Falls back to 0 when the id column is absent or NULL.
    model.id = cursor.getLongOrDefault("id");
    final int medicineIndex = cursor.getColumnIndex("medicine_id");
    // Each load builds a new Medicine with only its id set, leaving its other fields at their
    // defaults until load() is called on it, as getRemindersOfMedicine does; a missing or NULL
    // medicine_id gives a null medicine.
    if(medicineIndex != -1 && !cursor.isNull(medicineIndex)) {
      model.medicine = new Medicine();
      model.medicine.id = cursor.getLong(medicineIndex);
    } else {
      model.medicine = null;
    }
    final int alarmTimeIndex = cursor.getColumnIndex("alarmTime");
    // A missing or NULL alarmTime column sends null through the converter instead of reading a
    // long.
    if(alarmTimeIndex != -1 && !cursor.isNull(alarmTimeIndex)) {
      model.alarmTime = global_typeConverterCalendarConverter.getModelValue(cursor.getLong(alarmTimeIndex));
    } else {
      model.alarmTime = global_typeConverterCalendarConverter.getModelValue(null);
    }
  }
}
