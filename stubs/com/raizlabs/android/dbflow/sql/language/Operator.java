// Stand-in for DBFlow 4's Operator: one comparison of a column with a value.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.List;

public class Operator<T> implements SQLOperator {

    private final Property<?> property;

    private final String operation;

    private final Object value;

    public Operator(Property<?> property, String operation, Object value) {
        this.property = property;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        Object dbValue = property.toDatabaseValue(value);
        query.append(property.getQuery()).append(operation);
        if (dbValue == null) {
            query.append("NULL");
        } else {
            // Passed as text; the INTEGER and REAL columns' affinity compares numbers as numbers.
            query.append('?');
            args.add(String.valueOf(dbValue));
        }
    }
}
