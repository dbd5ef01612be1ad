// Stand-in for DBFlow 4 (not on Maven Central; it came from JitPack), from the app's callers: the
// WHERE, ORDER BY and LIMIT parts of a query, and running it.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<TModel> implements ModelQueriable<TModel> {
    private final QueryBase<TModel> base;
    private final OperatorGroup conditions = OperatorGroup.clause();
    /**
     * Only one ORDER BY column is kept here, and a later orderBy call replaces the earlier one;
     * DBFlow 4's Where keeps a list and appends each call's ordering.
     */
    private IProperty orderBy;
    private boolean ascending;
    private Integer limit;

    Where(QueryBase<TModel> base, SQLOperator... conditions) {
        this.base = base;
        for (SQLOperator condition : conditions) {
            this.conditions.and(condition);
        }
    }

    public Where<TModel> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public Where<TModel> orderBy(IProperty property, boolean ascending) {
        this.orderBy = property;
        this.ascending = ascending;
        return this;
    }

    public Where<TModel> limit(int count) {
        this.limit = count;
        return this;
    }

    @Override
    public List<TModel> queryList() {
        return load(false);
    }

    @Override
    public TModel querySingle() {
        List<TModel> models = load(true);
        return models.isEmpty() ? null : models.get(0);
    }

    /**
     * The number in the first column of the first row, as a SELECT COUNT gives it.
     */
    public long count() {
        return count(database().getWritableDatabase());
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return count(wrapper) > 0;
    }

    /**
     * Runs the statement; an UPDATE then tells the model notifier that its table changed.
     */
    public void execute() {
        List<Object> args = new ArrayList<>();
        String sql = getQuery(args);
        database().getWritableDatabase().execute(sql, args);
        if (base instanceof Set) {
            database().getModelNotifier().notifyTableChanged(base.getTable(), BaseModel.Action.UPDATE);
        }
    }

    private List<TModel> load(boolean firstOnly) {
        ModelAdapter<TModel> adapter = FlowManager.getModelAdapter(base.getTable());
        List<TModel> models = new ArrayList<>();
        try (FlowCursor cursor = query(database().getWritableDatabase())) {
            while ((!firstOnly || models.isEmpty()) && cursor.moveToNext()) {
                TModel model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    private long count(DatabaseWrapper wrapper) {
        try (FlowCursor cursor = query(wrapper)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    private FlowCursor query(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        String sql = getQuery(args);
        return wrapper.query(sql, args);
    }

    private DatabaseDefinition database() {
        return FlowManager.getDatabaseForTable(base.getTable());
    }

    private String getQuery(List<Object> args) {
        StringBuilder query = new StringBuilder();
        base.appendQuery(query, args);
        if (!conditions.isEmpty()) {
            query.append(" WHERE ");
            conditions.appendConditionToQuery(query, args);
        }
        if (orderBy != null) {
            query.append(" ORDER BY ").append(orderBy.getQuery()).append(ascending ? " ASC" : " DESC");
        }
        if (limit != null) {
            // The limit is bound to a '?' here; DBFlow 4 writes the number itself into the LIMIT
            // clause of the SQL text.
            query.append(" LIMIT ?");
            args.add(limit);
        }
        return query.toString();
    }
}
