// Stand-in for DBFlow 4 (not on Maven Central; it came from JitPack), from the app's callers: a
// JOIN of another table, with its alias and condition.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.List;

public class Join<TModel, TFromModel> {
    private final From<TFromModel> from;
    private final Class<TModel> table;
    private final JoinType joinType;
    private final OperatorGroup on = OperatorGroup.clause();
    private String alias;

    /**
     * Holds only LEFT_OUTER here, while DBFlow 4's JoinType also has other join kinds such as
     * INNER and CROSS.
     */
    public enum JoinType {
        LEFT_OUTER
    }

    Join(From<TFromModel> from, Class<TModel> table, JoinType joinType) {
        this.from = from;
        this.table = table;
        this.joinType = joinType;
    }

    public Join<TModel, TFromModel> as(String alias) {
        this.alias = alias;
        return this;
    }

    public From<TFromModel> on(SQLOperator... conditions) {
        for (SQLOperator condition : conditions) {
            on.and(condition);
        }
        return from;
    }

    void appendJoin(StringBuilder query, List<Object> args) {
        query.append(' ').append(joinType.name().replace('_', ' ')).append(" JOIN ")
                .append(FlowManager.getTableName(table));
        if (alias != null) {
            query.append(" AS ").append(QueryBuilder.quoteIfNeeded(alias));
        }
        if (!on.isEmpty()) {
            query.append(" ON ");
            on.appendConditionToQuery(query, args);
        }
    }
}
