// Stand-in for DBFlow 4 (not on Maven Central; it came from JitPack), from the app's callers: a
// condition or assignment of a query.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {

    /**
     * Appends this operator's SQL, each of its values as a '?' whose value is added to args.
     */
    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
