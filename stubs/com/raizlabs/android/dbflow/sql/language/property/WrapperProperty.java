// Stand-in for DBFlow 4 (not on Maven Central; it came from JitPack), from the app's callers: a
// column whose model type differs from its stored type.
package com.raizlabs.android.dbflow.sql.language.property;

public class WrapperProperty<T, V> extends Property<V> {

    public WrapperProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
