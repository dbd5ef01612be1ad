// Stand-in for DBFlow 4 (not on Maven Central; it came from JitPack), from the app's callers:
// settings of one database, here its model notifier.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.runtime.ModelNotifier;

public final class DatabaseConfig {
    private final Class<?> databaseClass;
    private final ModelNotifier modelNotifier;

    private DatabaseConfig(Builder builder) {
        databaseClass = builder.databaseClass;
        modelNotifier = builder.modelNotifier;
    }

    public Class<?> getDatabaseClass() {
        return databaseClass;
    }

    public ModelNotifier getModelNotifier() {
        return modelNotifier;
    }

    public static class Builder {
        private final Class<?> databaseClass;
        private ModelNotifier modelNotifier;

        public Builder(Class<?> databaseClass) {
            this.databaseClass = databaseClass;
        }

        public Builder modelNotifier(ModelNotifier modelNotifier) {
            this.modelNotifier = modelNotifier;
            return this;
        }

        public DatabaseConfig build() {
            return new DatabaseConfig(this);
        }
    }
}
