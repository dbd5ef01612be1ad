// Stand-in for DBFlow 4 (not on Maven Central; it came from JitPack), from the app's callers:
// creates empty models to load rows into.
package com.raizlabs.android.dbflow.structure;

public abstract class InstanceAdapter<TModel> {

    public abstract TModel newInstance();
}
