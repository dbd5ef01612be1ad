// Stand-in for DBFlow 4 (not on Maven Central; it came from JitPack), from the app's callers: a
// model that saves itself through its table adapter.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public class BaseModel {

    /**
     * What happened to a model or table, as the model notifier reports it.
     */
    public enum Action {
        SAVE,
        UPDATE
    }

    /**
     * Inserts this model, or updates its row when one with its primary key exists.
     */
    @SuppressWarnings("unchecked")
    public boolean save() {
        ModelAdapter adapter = FlowManager.getModelAdapter(getClass());
        return adapter.save(this);
    }
}
