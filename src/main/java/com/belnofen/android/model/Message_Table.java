/*
 * Maps Message objects to and from the SQLite table `Message` for DBFlow's ModelAdapter, which
 * calls these overrides to insert, update, delete and load rows. Each message has a text primary
 * key id and a threadID text column. It also stores a flag as integer 1 or 0, two Date fields and
 * an integer serial. Both dates pass through one DateConverter taken from the DatabaseHolder in
 * the constructor, and the static createdAt and updatedAt properties reach that same instance
 * through FlowManager. ALL_COLUMN_PROPERTIES, the CREATE and INSERT statements and every bind
 * index share one column order.
 */
package com.belnofen.android.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

public final class Message_Table extends ModelAdapter<Message> {
  /**
   * Primary key. exists, update and delete all match on it.
   */
  public static final Property<String> id = new Property<>(Message.class, "id");

  /**
   * Plain text column, with no foreign key declared for it in getCreationQuery.
   */
  public static final Property<String> threadID = new Property<>(Message.class, "threadID");

  public static final Property<String> body = new Property<>(Message.class, "body");

  /**
   * Typed Boolean for queries but stored as INTEGER 1 or 0 by the bind methods.
   */
  public static final Property<Boolean> isMyMessage = new Property<>(Message.class, "isMyMessage");

  /**
   * The getter fetches the converter from the registered Message_Table instance, so queries and
   * binds use the same DateConverter.
   */
  public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<Long, Date>(Message.class, "createdAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((Message_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;}
      });

  /**
   * Same lookup as createdAt. It needs FlowManager to hold a Message_Table adapter for modelClass,
   * or the cast fails.
   */
  public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<Long, Date>(Message.class, "updatedAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((Message_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;}
      });

  public static final Property<Integer> serial = new Property<>(Message.class, "serial");

  /**
   * Order must match getCreationQuery and the seven placeholders of getCompiledStatementQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,threadID,body,isMyMessage,createdAt,updatedAt,serial};

  private final DateConverter global_typeConverterDateConverter;

  public Message_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Both date columns share this converter.
    global_typeConverterDateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<Message> getModelClass() {
    return Message.class;
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets callers pass threadID or `threadID`. The match is exact, so THREADID
    // throws.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`threadID`": {
        return threadID;
      }
      case "`body`": {
        return body;
      }
      case "`isMyMessage`": {
        return isMyMessage;
      }
      case "`createdAt`": {
        return createdAt;
      }
      case "`updatedAt`": {
        return updatedAt;
      }
      case "`serial`": {
        return serial;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Message model) {
    values.put("`id`", model.id);
    values.put("`threadID`", model.threadID);
    values.put("`body`", model.body);
    // true becomes 1 and false becomes 0. loadFromCursor reads the value back with getBoolean.
    values.put("`isMyMessage`", model.isMyMessage ? 1 : 0);
    // Null dates skip the converter and are stored as NULL.
    values.put("`createdAt`", model.createdAt != null ? global_typeConverterDateConverter.getDBValue(model.createdAt) : null);
    values.put("`updatedAt`", model.updatedAt != null ? global_typeConverterDateConverter.getDBValue(model.updatedAt) : null);
    values.put("`serial`", model.serial);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Message model, int start) {
    // With start 0 the seven values fill placeholders 1 to 7 in column order. A non-zero start
    // shifts them all: start 3 puts id at 4 and serial at 10.
    statement.bindStringOrNull(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.threadID);
    statement.bindStringOrNull(3 + start, model.body);
    statement.bindLong(4 + start, model.isMyMessage ? 1L : 0L);
    statement.bindNumberOrNull(5 + start, model.createdAt != null ? global_typeConverterDateConverter.getDBValue(model.createdAt) : null);
    statement.bindNumberOrNull(6 + start, model.updatedAt != null ? global_typeConverterDateConverter.getDBValue(model.updatedAt) : null);
    statement.bindLong(7 + start, model.serial);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Message model) {
    // Indexes 1 to 7 fill the SET list, which writes id back unchanged.
    statement.bindStringOrNull(1, model.id);
    statement.bindStringOrNull(2, model.threadID);
    statement.bindStringOrNull(3, model.body);
    statement.bindLong(4, model.isMyMessage ? 1L : 0L);
    statement.bindNumberOrNull(5, model.createdAt != null ? global_typeConverterDateConverter.getDBValue(model.createdAt) : null);
    statement.bindNumberOrNull(6, model.updatedAt != null ? global_typeConverterDateConverter.getDBValue(model.updatedAt) : null);
    statement.bindLong(7, model.serial);
    // Index 8 is the WHERE id, so only the row with the model's current id changes.
    statement.bindStringOrNull(8, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Message model) {
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Message model) {
    model.id = cursor.getStringOrDefault("id");
    model.threadID = cursor.getStringOrDefault("threadID");
    model.body = cursor.getStringOrDefault("body");
    final int index_isMyMessage = cursor.getColumnIndex("isMyMessage");
    // A missing column (index -1) or a NULL cell leaves the flag false instead of reading it.
    if(index_isMyMessage != -1 && !cursor.isNull(index_isMyMessage)) {
      model.isMyMessage = cursor.getBoolean(index_isMyMessage);
    } else {
      model.isMyMessage = false;
    }
    final int index_createdAt = cursor.getColumnIndex("createdAt");
    if(index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      // The stored Long goes back through the converter to rebuild the Date.
      model.createdAt = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_createdAt));
    } else {
      // A NULL or absent column still goes through the converter, which decides how null maps.
      model.createdAt = global_typeConverterDateConverter.getModelValue(null);
    }
    final int index_updatedAt = cursor.getColumnIndex("updatedAt");
    if(index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
      model.updatedAt = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_updatedAt));
    } else {
      model.updatedAt = global_typeConverterDateConverter.getModelValue(null);
    }
    // No default argument is passed here, so a missing or NULL serial takes whatever
    // getIntOrDefault returns on its own.
    model.serial = cursor.getIntOrDefault("serial");
  }

  @Override
  public final boolean exists(Message model, DatabaseWrapper wrapper) {
    // Counts rows with this id, and the result is true when at least one exists.
    return SQLite.selectCountOf()
    .from(Message.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Message model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only id forms the key, so two messages in different threads still cannot share an id.
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // threadID carries no index or foreign key in this statement.
    return "CREATE TABLE IF NOT EXISTS `Message`(`id` TEXT, `threadID` TEXT, `body` TEXT, `isMyMessage` INTEGER, `createdAt` INTEGER, `updatedAt` INTEGER, `serial` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Message`(`id`,`threadID`,`body`,`isMyMessage`,`createdAt`,`updatedAt`,`serial`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Message` SET `id`=?,`threadID`=?,`body`=?,`isMyMessage`=?,`createdAt`=?,`updatedAt`=?,`serial`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Message` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`Message`";
  }

  @Override
  public final Message newInstance() {
    return new Message();
  }
}
