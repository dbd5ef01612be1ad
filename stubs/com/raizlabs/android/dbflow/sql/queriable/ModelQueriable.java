// Stand-in for DBFlow 4 (not on Maven Central; it came from JitPack), from the app's callers: a
// query that loads models.
package com.raizlabs.android.dbflow.sql.queriable;

import java.util.List;

public interface ModelQueriable<TModel> {

    List<TModel> queryList();

    /**
     * The model of the first row, or null when there is none.
     */
    TModel querySingle();
}
