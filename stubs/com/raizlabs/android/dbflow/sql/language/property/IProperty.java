// Stand-in for DBFlow 4 (not on Maven Central; it came from JitPack), from the app's callers: a
// column or expression that a query names.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {

    /**
     * The SQL text that names it; it holds no values.
     */
    String getQuery();
}
