// Stand-in for DBFlow 4 (not on Maven Central; it came from JitPack), from the app's callers: hears
// of statements that changed a table.
package com.raizlabs.android.dbflow.runtime;

import com.raizlabs.android.dbflow.structure.BaseModel;

public interface OnTableChangedListener {

    void onTableChanged(Class<?> table, BaseModel.Action action);
}
