// Stand-in for DBFlow 4 (not on Maven Central; it came from JitPack), from the app's callers: finds
// the app's generated holder by name, opens its databases and hands out the table adapters.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.InstanceAdapter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class FlowManager {
    private static final String GENERATED_HOLDER = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    private static DatabaseHolder holder;

    private FlowManager() {
    }

    /**
     * Each call starts from a fresh holder, so the databases are opened again with this context.
     */
    public static void init(FlowConfig flowConfig) {
        try {
            holder = (DatabaseHolder) Class.forName(GENERATED_HOLDER).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The app's " + GENERATED_HOLDER + " cannot be created", e);
        }
        for (DatabaseDefinition database : holder.getDatabaseDefinitions()) {
            database.init(flowConfig.getContext(), flowConfig.getConfigForDatabase(database.getAssociatedDatabaseClassFile()));
        }
    }

    public static InstanceAdapter getInstanceAdapter(Class<?> modelClass) {
        return getModelAdapter(modelClass);
    }

    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        if (holder == null) {
            throw new IllegalStateException("FlowManager.init has not been called");
        }
        DatabaseDefinition database = holder.getDatabaseForTable(table);
        if (database == null) {
            throw new IllegalArgumentException(table + " is not a table of any database");
        }
        return database;
    }
}
