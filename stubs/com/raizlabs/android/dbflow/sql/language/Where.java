// Stand-in for DBFlow 4's Where: builds the full statement and runs it on the table's database.
package com.raizlabs.android.dbflow.sql.language;

import android.database.sqlite.SQLiteDoneException;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {

    private final From<T> from;

    private final List<SQLOperator> conditions = new ArrayList<>();

    private final List<String> orders = new ArrayList<>();

    Where(From<T> from) {
        this.from = from;
    }

    public Where<T> and(SQLOperator condition) {
        conditions.add(condition);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orders.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    private String getQuery(List<String> args, String limit) {
        StringBuilder query = new StringBuilder(from.statement)
                .append(" FROM ").append(FlowManager.getTableName(from.table));
        for (int i = 0; i < conditions.size(); i++) {
            query.append(i == 0 ? " WHERE " : " AND ");
            conditions.get(i).appendConditionToQuery(query, args);
        }
        if (!orders.isEmpty()) {
            query.append(" ORDER BY ").append(android.text.TextUtils.join(",", orders));
        }
        return query.append(limit).toString();
    }

    private DatabaseWrapper database() {
        return FlowManager.getDatabaseForTable(from.table).getWritableDatabase();
    }

    /**
     * Runs the statement and returns its rows; the caller closes the cursor.
     */
    public FlowCursor query() {
        return query("");
    }

    private FlowCursor query(String limit) {
        List<String> args = new ArrayList<>();
        String sql = getQuery(args, limit);
        // Condition values travel as bound arguments gathered by getQuery in this stub, whereas
        // DBFlow 4 writes escaped values into the SQL text and runs rawQuery with no arguments.
        return database().rawQuery(sql, args.toArray(new String[0]));
    }

    public List<T> queryList() {
        return load(query(""));
    }

    public T querySingle() {
        List<T> models = load(query(" LIMIT 1"));
        return models.isEmpty() ? null : models.get(0);
    }

    private List<T> load(FlowCursor cursor) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        List<T> models = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    public long count() {
        return count(database());
    }

    public long count(DatabaseWrapper wrapper) {
        List<String> args = new ArrayList<>();
        DatabaseStatement statement = wrapper.compileStatement(getQuery(args, ""));
        try {
            statement.bindAllArgsAsStrings(args.toArray(new String[0]));
            return statement.simpleQueryForLong();
        } catch (SQLiteDoneException e) {
            return 0;
        } finally {
            statement.close();
        }
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return count(wrapper) > 0;
    }

    /**
     * Runs a statement without rows, such as a DELETE.
     */
    public void execute() {
        List<String> args = new ArrayList<>();
        DatabaseStatement statement = database().compileStatement(getQuery(args, ""));
        try {
            statement.bindAllArgsAsStrings(args.toArray(new String[0]));
            statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    public AsyncQuery<T> async() {
        return new AsyncQuery<>(this);
    }
}
