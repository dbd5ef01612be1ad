// Stand-in for DBFlow 4 (not on Maven Central; it came from JitPack), from the app's callers: the
// part of a query that a WHERE clause follows.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

abstract class QueryBase<TModel> {

    abstract Class<TModel> getTable();

    abstract void appendQuery(StringBuilder query, List<Object> args);
}
