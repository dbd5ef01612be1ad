// Stand-in for DBFlow 4 (not on Maven Central; it came from JitPack), from the app's callers:
// passes each change straight to the listeners registered for its table, on the thread that made
// the change.
package com.raizlabs.android.dbflow.runtime;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class DirectModelNotifier implements ModelNotifier {
    private static final DirectModelNotifier INSTANCE = new DirectModelNotifier();

    private final Map<Class<?>, Set<ModelChangedListener>> listeners = new HashMap<>();

    public static DirectModelNotifier get() {
        return INSTANCE;
    }

    public <T> void registerForModelChanges(Class<T> table, ModelChangedListener<T> listener) {
        listenersFor(table).add(listener);
    }

    public <T> void unregisterForModelChanges(Class<T> table, ModelChangedListener<T> listener) {
        listenersFor(table).remove(listener);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void notifyModelChanged(T model, Class<T> table, BaseModel.Action action) {
        for (ModelChangedListener listener : listenersFor(table)) {
            listener.onModelChanged(model, action);
        }
    }

    @Override
    public void notifyTableChanged(Class<?> table, BaseModel.Action action) {
        for (ModelChangedListener listener : listenersFor(table)) {
            listener.onTableChanged(table, action);
        }
    }

    private synchronized Set<ModelChangedListener> listenersFor(Class<?> table) {
        Set<ModelChangedListener> set = listeners.get(table);
        if (set == null) {
            set = new CopyOnWriteArraySet<>();
            listeners.put(table, set);
        }
        return set;
    }

    public interface ModelChangedListener<T> extends OnTableChangedListener {

        void onModelChanged(T model, BaseModel.Action action);
    }
}
