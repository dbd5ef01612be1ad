// Stand-in for DBFlow 4 (not on Maven Central; it came from JitPack), from the app's callers: the
// base of the generated *_Table adapters, which supply the SQL and the bindings; this class runs
// them.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public abstract class ModelAdapter<TModel> extends InstanceAdapter<TModel> {
    private final DatabaseDefinition databaseDefinition;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public abstract Class<TModel> getModelClass();

    public abstract String getTableName();

    public abstract Property getProperty(String columnName);

    public abstract IProperty[] getAllColumnProperties();

    public abstract void bindToInsertValues(ContentValues values, TModel model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, TModel model, int start);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, TModel model);

    public abstract void bindToDeleteStatement(DatabaseStatement statement, TModel model);

    public abstract String getCompiledStatementQuery();

    public abstract String getUpdateStatementQuery();

    public abstract String getDeleteStatementQuery();

    public abstract String getCreationQuery();

    public abstract void loadFromCursor(FlowCursor cursor, TModel model);

    public abstract boolean exists(TModel model, DatabaseWrapper wrapper);

    public abstract OperatorGroup getPrimaryConditionClause(TModel model);

    /**
     * The insert SQL; a table with an auto-incrementing key leaves that key out.
     */
    public String getInsertStatementQuery() {
        return getCompiledStatementQuery();
    }

    public void bindToContentValues(ContentValues values, TModel model) {
        bindToInsertValues(values, model);
    }

    public void bindToStatement(DatabaseStatement statement, TModel model) {
        bindToInsertStatement(statement, model, 0);
    }

    /**
     * Takes the key that the database gave an inserted row; tables without an auto-incrementing
     * key ignore it.
     */
    public void updateAutoIncrement(TModel model, Number id) {
    }

    public Number getAutoIncrementingId(TModel model) {
        throw new UnsupportedOperationException(getTableName() + " has no auto-incrementing key");
    }

    public String getAutoIncrementingColumnName() {
        throw new UnsupportedOperationException(getTableName() + " has no auto-incrementing key");
    }

    /**
     * Updates the model's row when it exists, else inserts it, then tells the model notifier.
     */
    public boolean save(TModel model) {
        DatabaseWrapper database = databaseDefinition.getWritableDatabase();
        boolean saved;
        if (exists(model, database)) {
            DatabaseStatement statement = database.compileStatement(getUpdateStatementQuery());
            bindToUpdateStatement(statement, model);
            saved = statement.executeUpdateDelete() > 0;
            statement.close();
        } else {
            DatabaseStatement statement = database.compileStatement(getInsertStatementQuery());
            bindToInsertStatement(statement, model, 0);
            long id = statement.executeInsert();
            statement.close();
            saved = id != -1;
            if (saved) {
                updateAutoIncrement(model, id);
            }
        }
        if (saved) {
            databaseDefinition.getModelNotifier().notifyModelChanged(model, getModelClass(), BaseModel.Action.SAVE);
        }
        return saved;
    }
}
