// Stand-in for DBFlow 4's AutoIncrementModelSaver: inserts without the key unless the model already has one.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class AutoIncrementModelSaver<T> extends ModelSaver<T> {

    @Override
    public long insert(T model, DatabaseWrapper wrapper) {
        ModelAdapter<T> adapter = getModelAdapter();
        Number id = adapter.getAutoIncrementingId(model);
        if (id != null && id.longValue() > 0) {
            return insert(model, wrapper, adapter.getCompiledStatementQuery(), true);
        }
        return insert(model, wrapper, adapter.getInsertStatementQuery(), false);
    }
}
