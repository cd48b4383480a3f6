// Stand-in for DBFlow 4's Property: a table column and the conditions built on it.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {

    public static final Property<String> ALL_PROPERTY = new Property<>(null, "*");

    protected final Class<?> table;

    private final String columnName;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.columnName = columnName;
    }

    @Override
    public String getQuery() {
        return "*".equals(columnName) ? columnName : QueryBuilder.quoteIfNeeded(columnName);
    }

    /**
     * The value as stored in the column; converted properties override this.
     */
    public Object toDatabaseValue(Object value) {
        return value;
    }

    public Operator<T> eq(T value) {
        return new Operator<>(this, "=", value);
    }

    public Operator<T> greaterThan(T value) {
        return new Operator<>(this, ">", value);
    }

    public Operator<T> lessThan(T value) {
        return new Operator<>(this, "<", value);
    }

    public Operator<T> like(String value) {
        return new Operator<>(this, " LIKE ", value);
    }
}
