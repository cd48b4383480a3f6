// Stand-in for DBFlow 4's QueryBuilder: only the backquoting of column and table names.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    public static String quoteIfNeeded(String name) {
        if (name == null || name.matches("`.*`")) {
            return name;
        }
        return "`" + name.replace(".", "`.`") + "`";
    }
}
