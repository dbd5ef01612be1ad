// Stand-in for DBFlow 4 (not on Maven Central; it came from JitPack), from the app's callers: the
// start of an UPDATE statement.
package com.raizlabs.android.dbflow.sql.language;

public class Update<TModel> {
    private final Class<TModel> table;

    Update(Class<TModel> table) {
        this.table = table;
    }

    public Set<TModel> set(SQLOperator... values) {
        return new Set<>(table, values);
    }
}
