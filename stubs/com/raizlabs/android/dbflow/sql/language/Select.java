// Stand-in for DBFlow 4 (not on Maven Central; it came from JitPack), from the app's callers: the
// SELECT part of a query.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {
    private final IProperty[] properties;

    Select(IProperty... properties) {
        this.properties = properties;
    }

    public <TModel> From<TModel> from(Class<TModel> table) {
        return new From<>(this, table);
    }

    String getQuery() {
        return "SELECT " + (properties.length == 0 ? "*" : join(properties));
    }

    static String join(IProperty[] properties) {
        StringBuilder query = new StringBuilder();
        for (IProperty property : properties) {
            query.append(query.length() == 0 ? "" : ",").append(property.getQuery());
        }
        return query.toString();
    }
}
