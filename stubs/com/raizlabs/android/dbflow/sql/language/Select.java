// Stand-in for DBFlow 4's Select: the column part of a SELECT.
package com.raizlabs.android.dbflow.sql.language;

public class Select {

    private final String statement;

    Select(String statement) {
        this.statement = statement;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(statement, table);
    }
}
