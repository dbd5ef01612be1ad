// Stand-in for DBFlow 4 (not on Maven Central; it came from JitPack), from the app's callers: a
// column of a table and the conditions on it, whose values become bound arguments.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.Operator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class Property<T> implements IProperty {
    private final Class<?> table;
    private final String columnName;
    private final NameAlias tableAlias;

    public Property(Class<?> table, String columnName) {
        this(table, columnName, null);
    }

    private Property(Class<?> table, String columnName, NameAlias tableAlias) {
        this.table = table;
        this.columnName = columnName;
        this.tableAlias = tableAlias;
    }

    public Property<T> withTable(NameAlias tableAlias) {
        return new Property<>(table, columnName, tableAlias);
    }

    @Override
    public String getQuery() {
        String column = QueryBuilder.quoteIfNeeded(columnName);
        return tableAlias == null ? column : tableAlias.getQuery() + "." + column;
    }

    /**
     * The value as the column stores it.
     */
    protected Object getDBValue(T value) {
        return value;
    }

    protected Class<?> getTable() {
        return table;
    }

    public Operator<T> eq(T value) {
        return compare("=", value);
    }

    public Operator<T> eq(IProperty property) {
        return new Operator<>(getQuery() + "=" + property.getQuery(), Collections.emptyList());
    }

    public Operator<T> greaterThan(T value) {
        return compare(">", value);
    }

    public Operator<T> greaterThanOrEq(T value) {
        return compare(">=", value);
    }

    public Operator<T> lessThan(T value) {
        return compare("<", value);
    }

    public Operator<T> isNull() {
        return new Operator<>(getQuery() + " IS NULL", Collections.emptyList());
    }

    public Operator.In<T> in(Collection<T> values) {
        return in(" IN (", values);
    }

    public Operator.In<T> notIn(Collection<T> values) {
        return in(" NOT IN (", values);
    }

    private Operator<T> compare(String operation, T value) {
        // The value is bound to a '?' placeholder and kept in the operator's list here; DBFlow 4's
        // Operator writes the converted, escaped value into the SQL text instead.
        return new Operator<>(getQuery() + operation + "?", Collections.singletonList(getDBValue(value)));
    }

    private Operator.In<T> in(String operation, Collection<T> values) {
        StringBuilder sql = new StringBuilder(getQuery()).append(operation);
        List<Object> args = new ArrayList<>();
        for (T value : values) {
            sql.append(args.isEmpty() ? "?" : ",?");
            args.add(getDBValue(value));
        }
        return new Operator.In<>(sql.append(')').toString(), args);
    }
}
