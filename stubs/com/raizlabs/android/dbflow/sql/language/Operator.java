// Stand-in for DBFlow 4 (not on Maven Central; it came from JitPack), from the app's callers: one
// comparison, with its values kept apart from the SQL text.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Operator<T> implements SQLOperator {
    private final String sql;
    private final List<Object> values;

    public Operator(String sql, List<Object> values) {
        this.sql = sql;
        this.values = values;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        query.append(sql);
        args.addAll(values);
    }

    public static class In<T> extends Operator<T> {

        public In(String sql, List<Object> values) {
            super(sql, values);
        }
    }
}
