/*
 * DBFlow adapter that maps City objects to the City table. It names the three columns, supplies
 * the create, insert, update and delete SQL, binds a model's fields into those statements in
 * column order and fills a model back from a cursor. The id column is a plain primary key with no
 * AUTOINCREMENT, so every id comes from the model itself. Update, delete and exists() all find the
 * row by that id.
 */
package uk.co.elnotix.healthystadia.database.models;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class City_Table extends ModelAdapter<City> {
    /**
     * Primary Key
     */
    public static final Property<Integer> id = new Property<Integer>(City.class, "id");
    /**
     * Nullable TEXT column; a null name is written as SQL NULL.
     */
    public static final Property<String> name = new Property<String>(City.class, "name");
    /**
     * Kept in an INTEGER column as 1 or 0.
     */
    public static final Property<Boolean> isFavourite = new Property<Boolean>(City.class, "isFavourite");
    /**
     * Order matches the column order of the INSERT and UPDATE statements below.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, name, isFavourite};

    public City_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<City> getModelClass() {
        return City.class;
    }

    @Override
    public final String getTableName() {
        return "`City`";
    }

    @Override
    public final City newInstance() {
        return new City();
    }

    /**
     * quoteIfNeeded brings the name to backtick form, so both id and `id` match; any other name,
     * including a column of another table, throws IllegalArgumentException.
     */
    @Override
    public final Property getProperty(String columnName) {
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`id`": {
                return id;
            }
            case "`name`": {
                return name;
            }
            case "`isFavourite`": {
                return isFavourite;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Puts all three columns, id included, because the table never assigns ids itself.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, City model) {
        values.put("`id`", model.id);
        values.put("`name`", model.name != null ? model.name : null);
        // Booleans become 1 or 0 so they fit the INTEGER column.
        values.put("`isFavourite`", model.isFavourite ? 1 : 0);
    }

    /**
     * Parameters go at start+1 to start+3, in the order of getCompiledStatementQuery; with start
     * 0, id binds to 1, name to 2 and isFavourite to 3.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, City model, int start) {
        statement.bindLong(start + 1, model.id);
        statement.bindStringOrNull(start + 2, model.name);
        statement.bindLong(start + 3, (model.isFavourite ? 1 : 0));
    }

    /**
     * Binds four values: the first three fill SET, and the fourth, the model's id again, fills
     * WHERE, so the update targets the row whose id equals the model's id.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, City model) {
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.name);
        statement.bindLong(3, (model.isFavourite ? 1 : 0));
        statement.bindLong(4, model.id);
    }

    /**
     * Only the primary key is bound, matching the single placeholder in getDeleteStatementQuery.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, City model) {
        statement.bindLong(1, model.id);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `City`(`id`,`name`,`isFavourite`) VALUES (?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `City` SET `id`=?,`name`=?,`isFavourite`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `City` WHERE `id`=?";
    }

    /**
     * id is INTEGER with PRIMARY KEY but no AUTOINCREMENT, unlike Journey, so a City saved with an
     * unset id is stored under id 0.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `City`(`id` INTEGER, `name` TEXT, `isFavourite` INTEGER, PRIMARY KEY(`id`))";
    }

    /**
     * Reads columns by name, so their order in the cursor does not matter.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, City model) {
        model.id = cursor.getIntOrDefault("id");
        model.name = cursor.getStringOrDefault("name");
        // A missing column (index -1) or a SQL NULL leaves isFavourite false instead of failing.
        int index_isFavourite = cursor.getColumnIndex("isFavourite");
        if (index_isFavourite != -1 && !cursor.isNull(index_isFavourite)) {
            model.isFavourite = cursor.getBoolean(index_isFavourite);
        } else {
            model.isFavourite = false;
        }
    }

    /**
     * Counts rows that match the model's id; unlike Journey_Table there is no id > 0 shortcut, so
     * id 0 is also looked up.
     */
    @Override
    public final boolean exists(City model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf().from(City.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * A single equality on id; exists() uses it to find the model's row.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(City model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }
}
