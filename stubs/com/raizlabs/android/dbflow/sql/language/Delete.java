// Stand-in for DBFlow 4's Delete: removes the rows of a table.
package com.raizlabs.android.dbflow.sql.language;

public class Delete {

    public static <T> void table(Class<T> table, SQLOperator... conditions) {
        SQLite.delete(table).where(conditions).execute();
    }
}
