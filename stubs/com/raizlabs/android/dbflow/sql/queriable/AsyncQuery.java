// Stand-in for DBFlow 4's AsyncQuery: runs the statement at once on the caller's thread, so callers see it done.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.sql.language.Where;

public class AsyncQuery<T> {

    private final Where<T> where;

    public AsyncQuery(Where<T> where) {
        this.where = where;
    }

    public void execute() {
        where.execute();
    }
}
