// Stand-in for DBFlow 4 (not on Maven Central; it came from JitPack), from the app's callers: the
// SET part of an UPDATE statement.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;

public class Set<TModel> extends QueryBase<TModel> {
    private final Class<TModel> table;
    private final SQLOperator[] values;

    Set(Class<TModel> table, SQLOperator[] values) {
        this.table = table;
        this.values = values;
    }

    public Where<TModel> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    /**
     * Updates every row of the table.
     */
    public void execute() {
        where().execute();
    }

    @Override
    Class<TModel> getTable() {
        return table;
    }

    @Override
    void appendQuery(StringBuilder query, List<Object> args) {
        query.append("UPDATE ").append(FlowManager.getTableName(table)).append(" SET ");
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                query.append(',');
            }
            values[i].appendConditionToQuery(query, args);
        }
    }
}
