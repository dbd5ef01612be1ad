// Stand-in for DBFlow 4 (not on Maven Central; it came from JitPack), from the app's callers:
// converts a model value to the value stored and back.
package com.raizlabs.android.dbflow.converter;

public abstract class TypeConverter<DataClass, ModelClass> {

    public abstract DataClass getDBValue(ModelClass model);

    public abstract ModelClass getModelValue(DataClass data);
}
