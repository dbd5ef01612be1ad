// Stand-in for DBFlow 4 (not on Maven Central; it came from JitPack), from the app's callers: told
// of each saved model and each updated table.
package com.raizlabs.android.dbflow.runtime;

import com.raizlabs.android.dbflow.structure.BaseModel;

public interface ModelNotifier {

    <T> void notifyModelChanged(T model, Class<T> table, BaseModel.Action action);

    void notifyTableChanged(Class<?> table, BaseModel.Action action);
}
