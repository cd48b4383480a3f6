/*
 * Maps MessageThread objects to and from the SQLite table `MessageThread` for DBFlow's
 * ModelAdapter base class, which runs inserts, updates, deletes and cursor loads through the
 * overrides below. The static Property fields name the columns for query building. Their order in
 * ALL_COLUMN_PROPERTIES matches the column order of the CREATE and INSERT statements and every
 * bind index. The one Date field, lastUpdatedAt, goes through a DateConverter that the constructor
 * takes from the DatabaseHolder, and the static property reaches that same instance through
 * FlowManager. Rows are keyed by the text column id.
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

public final class MessageThread_Table extends ModelAdapter<MessageThread> {
  /**
   * Primary-key column. getPrimaryConditionClause builds on it, so exists, update and delete all
   * match rows by this value.
   */
  public static final Property<String> id = new Property<>(MessageThread.class, "id");

  public static final Property<String> subject = new Property<>(MessageThread.class, "subject");

  public static final Property<String> message = new Property<>(MessageThread.class, "message");

  public static final Property<Integer> totalMessageCount = new Property<>(MessageThread.class, "totalMessageCount");

  public static final Property<Integer> unreadMessageCount = new Property<>(MessageThread.class, "unreadMessageCount");

  /**
   * Column that holds lastUpdatedAt as the converter's Long value. The converter is fetched
   * through the getter from the registered adapter instance rather than kept in this static field.
   */
  public static final TypeConvertedProperty<Long, Date> lastUpdatedAt = new TypeConvertedProperty<Long, Date>(MessageThread.class, "lastUpdatedAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          // Needs FlowManager to hold a MessageThread_Table for modelClass, since the cast assumes
          // that adapter type.
          return ((MessageThread_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;}
      });

  /**
   * Keep this order equal to the columns in getCreationQuery and the placeholders in
   * getCompiledStatementQuery. Reordering one without the others puts values in the wrong columns.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,subject,message,totalMessageCount,unreadMessageCount,lastUpdatedAt};

  private final DateConverter global_typeConverterDateConverter;

  public MessageThread_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // One DateConverter per adapter, shared by the lastUpdatedAt property and by every bind and
    // load method below.
    global_typeConverterDateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<MessageThread> getModelClass() {
    return MessageThread.class;
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets both id and `id` reach the same case. The match is exact, so any other
    // spelling falls to the default.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`subject`": {
        return subject;
      }
      case "`message`": {
        return message;
      }
      case "`totalMessageCount`": {
        return totalMessageCount;
      }
      case "`unreadMessageCount`": {
        return unreadMessageCount;
      }
      case "`lastUpdatedAt`": {
        return lastUpdatedAt;
      }
      default: {
        // An unknown name fails at once instead of returning null, so a column from another table
        // is caught at the call.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, MessageThread model) {
    values.put("`id`", model.id);
    values.put("`subject`", model.subject);
    values.put("`message`", model.message);
    values.put("`totalMessageCount`", model.totalMessageCount);
    values.put("`unreadMessageCount`", model.unreadMessageCount);
    // A null date is stored as SQL NULL without calling the converter. loadFromCursor turns that
    // NULL back through getModelValue(null).
    values.put("`lastUpdatedAt`", model.lastUpdatedAt != null ? global_typeConverterDateConverter.getDBValue(model.lastUpdatedAt) : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MessageThread model,
      int start) {
    // start shifts every index so these six values can follow earlier bindings in a shared
    // statement. With start 0 they fill placeholders 1 to 6 of getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.subject);
    statement.bindStringOrNull(3 + start, model.message);
    statement.bindLong(4 + start, model.totalMessageCount);
    statement.bindLong(5 + start, model.unreadMessageCount);
    statement.bindNumberOrNull(6 + start, model.lastUpdatedAt != null ? global_typeConverterDateConverter.getDBValue(model.lastUpdatedAt) : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, MessageThread model) {
    // Placeholders 1 to 6 fill the SET list of getUpdateStatementQuery, so id is written back with
    // its own value.
    statement.bindStringOrNull(1, model.id);
    statement.bindStringOrNull(2, model.subject);
    statement.bindStringOrNull(3, model.message);
    statement.bindLong(4, model.totalMessageCount);
    statement.bindLong(5, model.unreadMessageCount);
    statement.bindNumberOrNull(6, model.lastUpdatedAt != null ? global_typeConverterDateConverter.getDBValue(model.lastUpdatedAt) : null);
    // Placeholder 7 is the WHERE id, so only the row whose id equals the model's current id is
    // changed.
    statement.bindStringOrNull(7, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, MessageThread model) {
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MessageThread model) {
    model.id = cursor.getStringOrDefault("id");
    model.subject = cursor.getStringOrDefault("subject");
    model.message = cursor.getStringOrDefault("message");
    // A missing or NULL count column reads as 0.
    model.totalMessageCount = cursor.getIntOrDefault("totalMessageCount", 0);
    model.unreadMessageCount = cursor.getIntOrDefault("unreadMessageCount", 0);
    // getColumnIndex gives -1 when the cursor lacks the column. That case and a NULL cell both
    // take the else branch.
    final int index_lastUpdatedAt = cursor.getColumnIndex("lastUpdatedAt");
    if(index_lastUpdatedAt != -1 && !cursor.isNull(index_lastUpdatedAt)) {
      model.lastUpdatedAt = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_lastUpdatedAt));
    } else {
      // The converter decides what null maps to, instead of this code assigning null directly.
      model.lastUpdatedAt = global_typeConverterDateConverter.getModelValue(null);
    }
  }

  @Override
  public final boolean exists(MessageThread model, DatabaseWrapper wrapper) {
    // Counts rows whose id equals model.id. hasData on that count query reports whether such a row
    // is present.
    return SQLite.selectCountOf()
    .from(MessageThread.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MessageThread model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // id is the primary key, and IF NOT EXISTS lets this run against a database that already holds
    // the table.
    return "CREATE TABLE IF NOT EXISTS `MessageThread`(`id` TEXT, `subject` TEXT, `message` TEXT, `totalMessageCount` INTEGER, `unreadMessageCount` INTEGER, `lastUpdatedAt` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `MessageThread`(`id`,`subject`,`message`,`totalMessageCount`,`unreadMessageCount`,`lastUpdatedAt`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `MessageThread` SET `id`=?,`subject`=?,`message`=?,`totalMessageCount`=?,`unreadMessageCount`=?,`lastUpdatedAt`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `MessageThread` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`MessageThread`";
  }

  @Override
  public final MessageThread newInstance() {
    return new MessageThread();
  }
}
