// Stand-in for DBFlow 4's DatabaseHolder: the base of the app's generated holder of converters and databases.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.HashMap;
import java.util.Map;

public abstract class DatabaseHolder {

    protected final Map<Class<?>, TypeConverter> typeConverters = new HashMap<>();

    private final Map<Class<?>, DatabaseDefinition> databaseForTable = new HashMap<>();

    public TypeConverter getTypeConverterForClass(Class<?> clazz) {
        return typeConverters.get(clazz);
    }

    public void putDatabaseForTable(Class<?> table, DatabaseDefinition databaseDefinition) {
        databaseForTable.put(table, databaseDefinition);
    }

    public DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return databaseForTable.get(table);
    }

    /**
     * A database is found here only through its tables, so one with no table registered gives
     * null.
     */
    public DatabaseDefinition getDatabase(Class<?> databaseClass) {
        for (DatabaseDefinition definition : databaseForTable.values()) {
            if (definition.getAssociatedDatabaseClassFile() == databaseClass) {
                return definition;
            }
        }
        return null;
    }
}
