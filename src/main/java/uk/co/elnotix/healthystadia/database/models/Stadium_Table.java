/*
 * Maps Stadium objects to and from the `Stadium` SQLite table for DBFlow, using seven columns from
 * id to city_id. The insert, update and delete SQL strings and the bind methods share one column
 * order, so each bind method fills its query's placeholders position by position. A stadium's city
 * is stored as the city_id foreign key: writes keep only the linked City's id, and reads run a
 * second query to load that City. Rows are identified by id alone, which the primary condition
 * clause, the exists check, the update WHERE and delete all use.
 */
package uk.co.elnotix.healthystadia.database.models;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Stadium_Table extends ModelAdapter<Stadium> {
  /**
   * Typed column handles used to build queries against this table; the string given here is the
   * unquoted SQL column name.
   */
  public static final Property<Integer> id = new Property<Integer>(Stadium.class, "id");

  public static final Property<String> name = new Property<String>(Stadium.class, "name");

  public static final Property<Double> latitude = new Property<Double>(Stadium.class, "latitude");

  public static final Property<Double> longitude = new Property<Double>(Stadium.class, "longitude");

  public static final Property<String> address = new Property<String>(Stadium.class, "address");

  public static final Property<String> postcode = new Property<String>(Stadium.class, "postcode");

  public static final Property<Integer> city_id = new Property<Integer>(Stadium.class, "city_id");

  /**
   * Listed in the same order as the columns of the insert statement.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, name, latitude, longitude, address, postcode, city_id};

  public Stadium_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Stadium> getModelClass() {
    return Stadium.class;
  }

  @Override
  public final String getTableName() {
    return "`Stadium`";
  }

  @Override
  public final Stadium newInstance() {
    return new Stadium();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets a bare name such as "latitude" and an already quoted "`latitude`" both
    // reach the "`latitude`" case; any other name, including another table's column, throws.
    String quotedName = QueryBuilder.quoteIfNeeded(columnName);
    switch(quotedName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`latitude`": {
        return latitude;
      }
      case "`longitude`": {
        return longitude;
      }
      case "`address`": {
        return address;
      }
      case "`postcode`": {
        return postcode;
      }
      case "`city_id`": {
        return city_id;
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
  public final void bindToInsertValues(ContentValues contentValues, Stadium model) {
    contentValues.put("`id`", model.id);
    // Nullable text fields pass through unchanged, so a null name, address or postcode is stored
    // as SQL NULL.
    contentValues.put("`name`", model.name != null ? model.name : null);
    contentValues.put("`latitude`", model.latitude);
    contentValues.put("`longitude`", model.longitude);
    contentValues.put("`address`", model.address != null ? model.address : null);
    contentValues.put("`postcode`", model.postcode != null ? model.postcode : null);
    // Only the linked City's id is written; a stadium with no city gets a NULL city_id.
    if (model.city != null) {
      contentValues.put("`city_id`", model.city.id);
    } else {
      contentValues.putNull("city_id");
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Stadium model, int start) {
    // Placeholder indexes are 1-based and shifted by start, so with start 0 id binds to 1 and
    // city_id to 7, and with start 3 they bind to 4 and 10; the order must match the column list
    // in getCompiledStatementQuery.
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.name);
    statement.bindDouble(3 + start, model.latitude);
    statement.bindDouble(4 + start, model.longitude);
    statement.bindStringOrNull(5 + start, model.address);
    statement.bindStringOrNull(6 + start, model.postcode);
    if (model.city != null) {
      statement.bindLong(7 + start, model.city.id);
    } else {
      statement.bindNull(7 + start);
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Stadium model) {
    // Positions 1 to 7 fill the SET list in column order and position 8 fills the WHERE, both from
    // the model's id, so the update finds the row by the model's current id.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.name);
    statement.bindDouble(3, model.latitude);
    statement.bindDouble(4, model.longitude);
    statement.bindStringOrNull(5, model.address);
    statement.bindStringOrNull(6, model.postcode);
    if (model.city != null) {
      statement.bindLong(7, model.city.id);
    } else {
      statement.bindNull(7);
    }
    statement.bindLong(8, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Stadium model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Stadium`(`id`,`name`,`latitude`,`longitude`,`address`,`postcode`,`city_id`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Stadium` SET `id`=?,`name`=?,`latitude`=?,`longitude`=?,`address`=?,`postcode`=?,`city_id`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Stadium` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The referenced table name is looked up from the City model each time this query is built,
    // and no cascade is set for updates or deletes of the referenced City.
    return "CREATE TABLE IF NOT EXISTS `Stadium`(`id` INTEGER, `name` TEXT, `latitude` REAL, `longitude` REAL, `address` TEXT, `postcode` TEXT, `city_id` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`city_id`) REFERENCES " + FlowManager.getTableName(City.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Stadium model) {
    // Each OrDefault getter fills a field from the column of that name, falling back to a default
    // when the column is missing or NULL.
    model.id = cursor.getIntOrDefault("id");
    model.name = cursor.getStringOrDefault("name");
    model.latitude = cursor.getDoubleOrDefault("latitude");
    model.longitude = cursor.getDoubleOrDefault("longitude");
    model.address = cursor.getStringOrDefault("address");
    model.postcode = cursor.getStringOrDefault("postcode");
    int index_city_id_City_Table = cursor.getColumnIndex("city_id");
    // A missing column (index -1) or a NULL value leaves city null; otherwise a separate query
    // fetches the City with that id, so each loaded stadium costs one extra query, and city can
    // still be null if no City row has that id.
    if (index_city_id_City_Table != -1 && !cursor.isNull(index_city_id_City_Table)) {
      model.city = SQLite.select().from(City.class).where().and(City_Table.id.eq(cursor.getInt(index_city_id_City_Table))).querySingle();
    } else {
      model.city = null;
    }
  }

  @Override
  public final boolean exists(Stadium model, DatabaseWrapper wrapper) {
    // True when counting rows that match the id clause returns data, meaning a row with this
    // stadium's id is already stored.
    return SQLite.selectCountOf().from(Stadium.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Stadium model) {
    // Builds the single-column key condition "id = model.id" that exists relies on.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}
