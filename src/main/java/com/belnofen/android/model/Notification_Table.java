/*
 * Maps Notification objects to the SQLite table `Notification`, whose integer id SQLite assigns
 * through AUTOINCREMENT. There are two binding paths. The insert path (getInsertStatementQuery
 * with bindToInsertStatement and bindToInsertValues) leaves id out so the database picks it. The
 * full path (getCompiledStatementQuery with bindToStatement and bindToContentValues) writes id
 * explicitly. createSingleModelSaver returns an AutoIncrementModelSaver, alongside
 * updateAutoIncrement and getAutoIncrementingId, which write and read model.id. No type converter
 * is involved, and createdAt is kept as text.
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

public final class Notification_Table extends ModelAdapter<Notification> {
  /**
   * Row id. A value of 0 or less means the model has no row yet; see exists.
   */
  public static final Property<Long> id = new Property<>(Notification.class, "id");

  public static final Property<String> serverId = new Property<>(Notification.class, "serverId");

  public static final Property<String> message = new Property<>(Notification.class, "message");

  /**
   * Stored as TEXT exactly as held on the model, with no date conversion.
   */
  public static final Property<String> createdAt = new Property<>(Notification.class, "createdAt");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,serverId,message,createdAt};

  public Notification_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Notification> getModelClass() {
    return Notification.class;
  }

  @Override
  public final Property getProperty(String name) {
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`serverId`": {
        return serverId;
      }
      case "`message`": {
        return message;
      }
      case "`createdAt`": {
        return createdAt;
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
  public final void bindToInsertValues(ContentValues values, Notification model) {
    // id is left out so SQLite assigns the next AUTOINCREMENT value.
    values.put("`serverId`", model.serverId);
    values.put("`message`", model.message);
    values.put("`createdAt`", model.createdAt);
  }

  @Override
  public final void bindToContentValues(ContentValues values, Notification model) {
    // Adds the explicit id, then reuses the insert mapping for the other three columns.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Notification model,
      int start) {
    // With start 0 these fill the three placeholders of getInsertStatementQuery. bindToStatement
    // passes start 1, so they land at 2 to 4, after id.
    statement.bindStringOrNull(1 + start, model.serverId);
    statement.bindStringOrNull(2 + start, model.message);
    statement.bindStringOrNull(3 + start, model.createdAt);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Notification model) {
    // id goes to placeholder 1 of getCompiledStatementQuery, and the shifted call fills 2 to 4.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Notification model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.serverId);
    statement.bindStringOrNull(3, model.message);
    statement.bindStringOrNull(4, model.createdAt);
    // This is the WHERE id, so the update targets the row that already holds this id.
    statement.bindLong(5, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Notification model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Notification model) {
    // No default argument is passed, so a missing or NULL id takes getLongOrDefault's own default.
    model.id = cursor.getLongOrDefault("id");
    model.serverId = cursor.getStringOrDefault("serverId");
    model.message = cursor.getStringOrDefault("message");
    model.createdAt = cursor.getStringOrDefault("createdAt");
  }

  @Override
  public final boolean exists(Notification model, DatabaseWrapper wrapper) {
    // A non-positive id short-circuits to false without querying, so a model never saved (for
    // example with id 0) counts as new. Only positive ids are checked against the table.
    return ((model.id > 0 && SQLite.selectCountOf()
    .from(Notification.class).where(getPrimaryConditionClause(model)).hasData(wrapper)));
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Notification model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
    return "CREATE TABLE IF NOT EXISTS `Notification`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` TEXT, `message` TEXT, `createdAt` TEXT)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Notification`(`serverId`,`message`,`createdAt`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Notification`(`id`,`serverId`,`message`,`createdAt`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Notification` SET `id`=?,`serverId`=?,`message`=?,`createdAt`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Notification` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`Notification`";
  }

  @Override
  public final void updateAutoIncrement(Notification model, Number id) {
    // Writes the database-assigned id back onto the model, narrowing the Number to long.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(Notification model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<Notification> createSingleModelSaver() {
    // Returns a saver built for auto-increment keys, which pairs with the id hooks above.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final Notification newInstance() {
    return new Notification();
  }
}
