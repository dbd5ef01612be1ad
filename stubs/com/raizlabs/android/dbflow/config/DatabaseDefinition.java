// Stand-in for DBFlow 4 (not on Maven Central; it came from JitPack), from the app's callers: one
// database and its table adapters, opened with Android's SQLiteOpenHelper; the first open creates
// every table from its adapter.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.runtime.DirectModelNotifier;
import com.raizlabs.android.dbflow.runtime.ModelNotifier;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class DatabaseDefinition {
    private final Map<Class<?>, ModelAdapter> modelAdapters = new LinkedHashMap<>();
    private SQLiteOpenHelper openHelper;
    private DatabaseWrapper database;
    private ModelNotifier modelNotifier;

    public abstract Class<?> getAssociatedDatabaseClassFile();

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    protected <T> void addModelAdapter(ModelAdapter<T> modelAdapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(modelAdapter.getModelClass(), this);
        modelAdapters.put(modelAdapter.getModelClass(), modelAdapter);
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return modelAdapters.get(table);
    }

    public ModelNotifier getModelNotifier() {
        return modelNotifier;
    }

    void init(Context context, DatabaseConfig config) {
        modelNotifier = config != null && config.getModelNotifier() != null
                ? config.getModelNotifier() : DirectModelNotifier.get();
        openHelper = new SQLiteOpenHelper(context, getDatabaseName() + ".db", null, getDatabaseVersion()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (ModelAdapter modelAdapter : modelAdapters.values()) {
                    db.execSQL(modelAdapter.getCreationQuery());
                }
            }

            // A version increase runs nothing here, unlike DBFlow, whose upgrade creates missing
            // tables and runs the registered migrations.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // The database opens during init here, while DBFlow by default opens it on first use.
        database = new DatabaseWrapper(openHelper.getWritableDatabase());
    }

    public DatabaseWrapper getWritableDatabase() {
        return database;
    }
}
