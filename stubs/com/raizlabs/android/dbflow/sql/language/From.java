// Stand-in for DBFlow 4 (not on Maven Central; it came from JitPack), from the app's callers: the
// FROM part of a query, with its joins.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable;

import java.util.ArrayList;
import java.util.List;

public class From<TModel> extends QueryBase<TModel> implements ModelQueriable<TModel> {
    private final Select select;
    private final Class<TModel> table;
    private final List<Join<?, TModel>> joins = new ArrayList<>();
    private String alias;

    From(Select select, Class<TModel> table) {
        this.select = select;
        this.table = table;
    }

    public From<TModel> as(String alias) {
        this.alias = alias;
        return this;
    }

    public <TJoin> Join<TJoin, TModel> join(Class<TJoin> table, Join.JoinType joinType) {
        Join<TJoin, TModel> join = new Join<>(this, table, joinType);
        joins.add(join);
        return join;
    }

    public Where<TModel> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    @Override
    public List<TModel> queryList() {
        return where().queryList();
    }

    @Override
    public TModel querySingle() {
        return where().querySingle();
    }

    @Override
    Class<TModel> getTable() {
        return table;
    }

    @Override
    void appendQuery(StringBuilder query, List<Object> args) {
        query.append(select.getQuery()).append(" FROM ").append(FlowManager.getTableName(table));
        if (alias != null) {
            query.append(" AS ").append(QueryBuilder.quoteIfNeeded(alias));
        }
        for (Join<?, TModel> join : joins) {
            join.appendJoin(query, args);
        }
    }
}
