// Stand-in for DBFlow 4's SQLOperator: a condition of a WHERE clause, its values passed as arguments.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {

    void appendConditionToQuery(StringBuilder query, List<String> args);
}
