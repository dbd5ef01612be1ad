/*
 * Maps Team objects to and from the `Team` SQLite table for DBFlow, using three columns: id, name
 * and isFavourite. The bind methods fill placeholders in the same column order as the insert,
 * update and delete query strings, and rows are identified by id alone. The boolean favourite flag
 * is stored as an INTEGER 1 or 0 and is read back as false when the column is absent or NULL.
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

public final class Team_Table extends ModelAdapter<Team> {
  public static final Property<Integer> id = new Property<Integer>(Team.class, "id");

  public static final Property<String> name = new Property<String>(Team.class, "name");

  /**
   * Typed as Boolean here while the table column is INTEGER; the bind and load methods convert
   * between the two.
   */
  public static final Property<Boolean> isFavourite = new Property<Boolean>(Team.class, "isFavourite");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, name, isFavourite};

  public Team_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Team> getModelClass() {
    return Team.class;
  }

  @Override
  public final String getTableName() {
    return "`Team`";
  }

  @Override
  public final Team newInstance() {
    return new Team();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets "isFavourite" and "`isFavourite`" both match; names not in this table
    // throw.
    String quotedName = QueryBuilder.quoteIfNeeded(columnName);
    switch(quotedName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`isFavourite`": {
        return isFavourite;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, Team model) {
    contentValues.put("`id`", model.id);
    contentValues.put("`name`", model.name != null ? model.name : null);
    // true is stored as 1 and false as 0, matching the INTEGER column type.
    contentValues.put("`isFavourite`", model.isFavourite ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Team model, int start) {
    // With start 0 the values go to placeholders 1, 2 and 3, in the order of the column list in
    // getCompiledStatementQuery; a non-zero start shifts all three.
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.name);
    statement.bindLong(3 + start, model.isFavourite ? 1L : 0L);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Team model) {
    // Placeholders 1 to 3 set every column and 4 is the WHERE id, all taken from the model, so the
    // update hits the row with the model's current id.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.name);
    statement.bindLong(3, model.isFavourite ? 1L : 0L);
    statement.bindLong(4, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Team model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Team`(`id`,`name`,`isFavourite`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Team` SET `id`=?,`name`=?,`isFavourite`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Team` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Only id is a key here; two rows may share a name, and such Teams then compare equal in
    // memory.
    return "CREATE TABLE IF NOT EXISTS `Team`(`id` INTEGER, `name` TEXT, `isFavourite` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Team model) {
    model.id = cursor.getIntOrDefault("id");
    model.name = cursor.getStringOrDefault("name");
    // A missing column (index -1) or a NULL value yields false instead of reading the cursor.
    int index_isFavourite = cursor.getColumnIndex("isFavourite");
    if (index_isFavourite != -1 && !cursor.isNull(index_isFavourite)) {
      model.isFavourite = cursor.getBoolean(index_isFavourite);
    } else {
      model.isFavourite = false;
    }
  }

  @Override
  public final boolean exists(Team model, DatabaseWrapper wrapper) {
    // Counts rows matching the id clause; any match means this team is already stored.
    return SQLite.selectCountOf().from(Team.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Team model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}
