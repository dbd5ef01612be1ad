// Stand-in for DBFlow 4 (not on Maven Central; it came from JitPack), from the app's callers: a
// column whose values go through the table's type converter before they are bound.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.converter.TypeConverter;

public class TypeConvertedProperty<T, V> extends Property<V> {
    private final boolean convertToDB;
    private final TypeConverterGetter getter;

    public TypeConvertedProperty(Class<?> table, String columnName, boolean convertToDB, TypeConverterGetter getter) {
        super(table, columnName);
        this.convertToDB = convertToDB;
        this.getter = getter;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Object getDBValue(V value) {
        return convertToDB ? getter.getTypeConverter(getTable()).getDBValue(value) : value;
    }

    public interface TypeConverterGetter {

        TypeConverter getTypeConverter(Class<?> modelClass);
    }
}
