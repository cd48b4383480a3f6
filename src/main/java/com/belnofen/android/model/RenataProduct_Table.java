/*
 * Maps RenataProduct objects to the `RenataProduct` SQLite table for DBFlow. The static Property
 * fields name the seven columns for queries such as those in RenataProduct. The bind methods write
 * fields into ContentValues or prepared statements in the column order of the SQL strings at the
 * end, and loadFromCursor fills an object from a row. localId is the autoincrement key: insert
 * paths leave it out, and AutoIncrementModelSaver stores the generated key back through
 * updateAutoIncrement. All columns are plain long or String fields, so no converters are involved.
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

public final class RenataProduct_Table extends ModelAdapter<RenataProduct> {

    /**
     * Column properties used to build queries; the trailing number is the column's 1-based
     * position in ALL_COLUMN_PROPERTIES.
     */
    public static final Property<Long> localId = new Property<>(RenataProduct.class, "localId"); //1

    public static final Property<Long> serverId = new Property<>(RenataProduct.class, "serverId"); //2

    public static final Property<String> productName = new Property<>(RenataProduct.class, "productName"); //3

    public static final Property<String> genericName = new Property<>(RenataProduct.class, "genericName"); //4

    public static final Property<String> therapeuticName = new Property<>(RenataProduct.class, "therapeuticName"); //5

    public static final Property<String> formulation = new Property<>(RenataProduct.class, "formulation"); //6

    public static final Property<String> company = new Property<>(RenataProduct.class, "company"); //7

    /**
     * Same order as the creation query, the compiled insert and the update SET list.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {localId,serverId,productName,genericName,therapeuticName,formulation,company};

    public RenataProduct_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<RenataProduct> getModelClass() {
        return RenataProduct.class;
    }

    @Override
    public final RenataProduct newInstance(){
        return new RenataProduct();
    }

    @Override
    public final Property getProperty(String name) {
        // The name is put into backtick form first, so productName and `productName` both resolve.
        String quoted = QueryBuilder.quoteIfNeeded(name);
        switch(quoted) {
            case "`localId`": {
                return localId;
            }
            case "`serverId`": {
                return serverId;
            }
            case "`productName`": {
                return productName;
            }
            case "`genericName`": {
                return genericName;
            }
            case "`therapeuticName`": {
                return therapeuticName;
            }
            case "`formulation`": {
                return formulation;
            }
            case "`company`": {
                return company;
            }
            default: {
                // Raised for any name that is not one of the seven columns.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void updateAutoIncrement(RenataProduct renataProduct, Number id) {
        // Receives the key SQLite generated on insert.
        renataProduct.localId = id.longValue();
    }

    @Override
    public final Number getAutoIncrementingId(RenataProduct renataProduct) {
        // Boxed localId, which is 0 for an unsaved product.
        return renataProduct.localId;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "localId";
    }

    @Override
    public final ModelSaver<RenataProduct> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final String getTableName() {
        return "`RenataProduct`";
    }

    @Override
    public final IProperty[] getAllColumnProperties(){
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, RenataProduct renataProduct) {
        // localId is left out so SQLite can assign it. serverId is a primitive long and is never
        // NULL, so an unset serverId is stored as 0, while null strings are stored as NULL.
        values.put("`serverId`", renataProduct.serverId);
        values.put("`productName`", renataProduct.productName);
        values.put("`genericName`", renataProduct.genericName);
        values.put("`therapeuticName`", renataProduct.therapeuticName);
        values.put("`formulation`", renataProduct.formulation);
        values.put("`company`", renataProduct.company);
    }

    @Override
    public final void bindToContentValues(ContentValues values, RenataProduct renataProduct) {
        // Full row: localId first, then the insert columns.
        values.put("`localId`", renataProduct.localId);
        bindToInsertValues(values, renataProduct);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, RenataProduct renataProduct, int start) {
        // With start 0 this fills placeholders 1 to 6 of the insert query. bindToStatement binds
        // localId to slot 1 and then passes 1, filling slots 2 to 7 of the compiled query.
        statement.bindLong(start + 1, renataProduct.serverId);
        statement.bindStringOrNull(start + 2, renataProduct.productName);
        statement.bindStringOrNull(start + 3, renataProduct.genericName);
        statement.bindStringOrNull(start + 4, renataProduct.therapeuticName);
        statement.bindStringOrNull(start + 5, renataProduct.formulation);
        statement.bindStringOrNull(start + 6, renataProduct.company);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, RenataProduct renataProduct) {
        statement.bindLong(1 , renataProduct.localId);
        bindToInsertStatement(statement, renataProduct, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, RenataProduct renataProduct) {
        // Slots 1 to 7 are the SET values and slot 8 is the WHERE key. Both take localId, so an
        // update never changes the key.
        statement.bindLong(1 , renataProduct.localId);
        statement.bindLong(2 , renataProduct.serverId);
        statement.bindStringOrNull(3 , renataProduct.productName);
        statement.bindStringOrNull(4 , renataProduct.genericName);
        statement.bindStringOrNull(5 , renataProduct.therapeuticName);
        statement.bindStringOrNull(6 , renataProduct.formulation);
        statement.bindStringOrNull(7 , renataProduct.company);
        statement.bindLong(8, renataProduct.localId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, RenataProduct renataProduct) {
        statement.bindLong(1, renataProduct.localId);
    }

    @Override
    public final String getCreationQuery() {
        // No foreign keys; localId is the only constraint.
        return "CREATE TABLE IF NOT EXISTS `RenataProduct`(`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER, `productName` TEXT, `genericName` TEXT, `therapeuticName` TEXT, `formulation` TEXT, `company` TEXT)";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, RenataProduct renataProduct) {
        // Columns missing from the cursor or NULL fall back to defaults, which lets partial
        // selects such as getAllProductsIdName load without error.
        renataProduct.localId = cursor.getLongOrDefault("localId");
        renataProduct.serverId = cursor.getLongOrDefault("serverId");
        renataProduct.productName = cursor.getStringOrDefault("productName");
        renataProduct.genericName = cursor.getStringOrDefault("genericName");
        renataProduct.therapeuticName = cursor.getStringOrDefault("therapeuticName");
        renataProduct.formulation = cursor.getStringOrDefault("formulation");
        renataProduct.company = cursor.getStringOrDefault("company");
    }

    @Override
    public final boolean exists(RenataProduct renataProduct, DatabaseWrapper wrapper) {
        // A localId of 0 or less is treated as unsaved, and false is returned without querying.
        return renataProduct.localId > 0 && SQLite.selectCountOf()
        .from(RenataProduct.class).where(getPrimaryConditionClause(renataProduct)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(RenataProduct renataProduct) {
        OperatorGroup clause = OperatorGroup.clause();
        // Matches the single row with this localId.
        clause.and(localId.eq(renataProduct.localId));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `RenataProduct`(`serverId`,`productName`,`genericName`,`therapeuticName`,`formulation`,`company`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `RenataProduct`(`localId`,`serverId`,`productName`,`genericName`,`therapeuticName`,`formulation`,`company`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `RenataProduct` SET `localId`=?,`serverId`=?,`productName`=?,`genericName`=?,`therapeuticName`=?,`formulation`=?,`company`=? WHERE `localId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `RenataProduct` WHERE `localId`=?";
    }
}
