/*
 * Match_Table is the DBFlow ModelAdapter that maps Match to the `Match` SQLite table. It exposes
 * column properties for building queries, binds a model into insert, update and delete statements
 * or into ContentValues, and reads a cursor row back into a Match. dateTime passes through a
 * DateTimeConverter that the DatabaseHolder supplies when the adapter is constructed. The four
 * relations are stored only as foreign-key ids; on load, each one is resolved by its own
 * single-row query on the related table. Bind positions in every method must follow the column
 * order of the SQL strings returned here.
 */
package uk.co.elnotix.healthystadia.database.models;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import org.joda.time.DateTime;

import uk.co.elnotix.healthystadia.database.type_converters.DateTimeConverter;

public final class Match_Table extends ModelAdapter<Match> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<Integer>(Match.class, "id");

  /**
   * The converter belongs to an adapter instance, but this property is static, so the getter
   * fetches the registered adapter for the model class each time it needs the converter.
   */
  public static final TypeConvertedProperty<Long, DateTime> dateTime = new TypeConvertedProperty<Long, DateTime>(Match.class, "dateTime", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        Match_Table adapter = ((Match_Table) FlowManager.getInstanceAdapter(modelClass));
        return adapter.global_typeConverterDateTimeConverter;
      }
    });

  public static final Property<Boolean> isAttending = new Property<Boolean>(Match.class, "isAttending");

  public static final Property<Integer> homeTeam_id = new Property<Integer>(Match.class, "homeTeam_id");

  public static final Property<Integer> awayTeam_id = new Property<Integer>(Match.class, "awayTeam_id");

  public static final Property<Integer> stadium_id = new Property<Integer>(Match.class, "stadium_id");

  public static final Property<Integer> journey_id = new Property<Integer>(Match.class, "journey_id");

  /**
   * Same column order as the insert SQL and the bind positions 1 to 7.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,dateTime,isAttending,homeTeam_id,awayTeam_id,stadium_id,journey_id};

  /**
   * Set once in the constructor and used unchecked in every bind and load path, so the holder must
   * have a converter registered for DateTime.
   */
  private final DateTimeConverter global_typeConverterDateTimeConverter;

  public Match_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    global_typeConverterDateTimeConverter = (DateTimeConverter) holder.getTypeConverterForClass(DateTime.class);
  }

  @Override
  public final Class<Match> getModelClass() {
    return Match.class;
  }

  @Override
  public final String getTableName() {
    return "`Match`";
  }

  @Override
  public final Match newInstance() {
    return new Match();
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets callers pass either "id" or "`id`"; both reach the backticked cases
    // below.
    final String quotedName = QueryBuilder.quoteIfNeeded(name);
    switch (quotedName) {
      case "`id`":  {
        return id;
      }
      case "`dateTime`": {
        return dateTime;
      }
      case "`isAttending`": {
        return isAttending;
      }
      case "`homeTeam_id`": {
        return homeTeam_id;
      }
      case "`awayTeam_id`": {
        return awayTeam_id;
      }
      case "`stadium_id`": {
        return stadium_id;
      }
      case "`journey_id`": {
        return journey_id;
      }
      default:
        // An unknown name throws instead of returning null, so a misspelt column fails at once.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Match model) {
    values.put("`id`", model.id);
    // A null dateTime is written as SQL NULL and is never passed to the converter.
    Long refdateTime = null;
    if (model.dateTime != null) {
      refdateTime = global_typeConverterDateTimeConverter.getDBValue(model.dateTime);
    }
    values.put("`dateTime`", refdateTime != null ? refdateTime : null);
    // Booleans are stored as the integers 1 and 0.
    values.put("`isAttending`", model.isAttending ? 1 : 0);
    // Only the related object's id is written; the Team, Stadium or Journey row itself is not
    // saved here.
    if (model.homeTeam != null) {
      values.put("`homeTeam_id`", model.homeTeam.id);
    } else {
      values.putNull("homeTeam_id");
    }

    if (model.awayTeam != null) {
      values.put("`awayTeam_id`", model.awayTeam.id);
    } else {
      values.putNull("awayTeam_id");
    }

    if (model.stadium != null) {
      values.put("`stadium_id`", model.stadium.id);
    } else {
      values.putNull("stadium_id");
    }

    if (model.journey != null) {
      values.put("`journey_id`", model.journey.id);
    } else {
      values.putNull("journey_id");
    }

  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Match model, int start) {
    statement.bindLong(1 + start, model.id);
    Long refdateTime = null;
    if (model.dateTime != null) {
      refdateTime = global_typeConverterDateTimeConverter.getDBValue(model.dateTime);
    }
    statement.bindNumberOrNull(2 + start, refdateTime != null ? refdateTime : null);
    statement.bindLong(3 + start, model.isAttending ? 1L : 0L);
    if (model.homeTeam != null) {
      statement.bindLong(4 + start, model.homeTeam.id);
    } else {
      statement.bindNull(4 + start);
    }

    if (model.awayTeam != null) {
      statement.bindLong(5 + start, model.awayTeam.id);
    } else {
      statement.bindNull(5 + start);
    }

    if (model.stadium != null) {
      statement.bindLong(6 + start, model.stadium.id);
    } else {
      statement.bindNull(6 + start);
    }

    if (model.journey != null) {
      statement.bindLong(7 + start, model.journey.id);
    } else {
      statement.bindNull(7 + start);
    }

  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Match model) {
    statement.bindLong(1, model.id);
    Long refdateTime = null;
    if (model.dateTime != null) {
      refdateTime = global_typeConverterDateTimeConverter.getDBValue(model.dateTime);
    }
    statement.bindNumberOrNull(2, refdateTime != null ? refdateTime : null);
    statement.bindLong(3, model.isAttending ? 1L : 0L);
    if (model.homeTeam != null) {
      statement.bindLong(4, model.homeTeam.id);
    } else {
      statement.bindNull(4);
    }

    if (model.awayTeam != null) {
      statement.bindLong(5, model.awayTeam.id);
    } else {
      statement.bindNull(5);
    }

    if (model.stadium != null) {
      statement.bindLong(6, model.stadium.id);
    } else {
      statement.bindNull(6);
    }

    if (model.journey != null) {
      statement.bindLong(7, model.journey.id);
    } else {
      statement.bindNull(7);
    }

    statement.bindLong(8, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Match model) {
    // The only placeholder in getDeleteStatementQuery is the primary key.
    statement.bindLong(1, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Match`(`id`,`dateTime`,`isAttending`,`homeTeam_id`,`awayTeam_id`,`stadium_id`,`journey_id`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Match` SET `id`=?,`dateTime`=?,`isAttending`=?,`homeTeam_id`=?,`awayTeam_id`=?,`stadium_id`=?,`journey_id`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Match` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Team references cascade when a team id is updated, whereas stadium and journey references
    // take no action; deleting any referenced row takes no action either. The referenced table
    // names are looked up through FlowManager each time the query is built.
    return "CREATE TABLE IF NOT EXISTS `Match`(`id` INTEGER, `dateTime` TEXT, `isAttending` INTEGER, `homeTeam_id` INTEGER, `awayTeam_id` INTEGER, `stadium_id` INTEGER, `journey_id` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`homeTeam_id`) REFERENCES " + FlowManager.getTableName(Team.class) + "(`id`) ON UPDATE CASCADE ON DELETE NO ACTION, FOREIGN KEY(`awayTeam_id`) REFERENCES " + FlowManager.getTableName(Team.class) + "(`id`) ON UPDATE CASCADE ON DELETE NO ACTION, FOREIGN KEY(`stadium_id`) REFERENCES " + FlowManager.getTableName(Stadium.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`journey_id`) REFERENCES " + FlowManager.getTableName(Journey.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Match model) {
    // Falls back to a default value when the column is missing or NULL, rather than throwing.
    model.id = cursor.getIntOrDefault("id");
    int index_dateTime = cursor.getColumnIndex("dateTime");
    // A missing column (index -1) and a NULL value are handled the same way: the converter
    // receives null, and whatever it returns becomes the model's dateTime.
    if (index_dateTime != -1 && !cursor.isNull(index_dateTime)) {
      model.dateTime = global_typeConverterDateTimeConverter.getModelValue(cursor.getLong(index_dateTime));
    } else {
      model.dateTime = global_typeConverterDateTimeConverter.getModelValue(null);
    }
    int index_isAttending = cursor.getColumnIndex("isAttending");
    if (index_isAttending != -1 && !cursor.isNull(index_isAttending)) {
      model.isAttending = cursor.getBoolean(index_isAttending);
    } else {
      // A missing or NULL attending column reads as false.
      model.isAttending = false;
    }
    int index_homeTeam_id_Team_Table = cursor.getColumnIndex("homeTeam_id");
    if (index_homeTeam_id_Team_Table != -1 && !cursor.isNull(index_homeTeam_id_Team_Table)) {
      // Each non-null foreign key costs one extra query, so loading N matches can run up to 4N
      // further selects; querySingle gives null when no Team has that id, leaving homeTeam null.
      model.homeTeam = SQLite.select()
      .from(Team.class)
      .where(Team_Table.id.eq(cursor.getInt(index_homeTeam_id_Team_Table)))
      .querySingle();
    } else {
      model.homeTeam = null;
    }
    int index_awayTeam_id_Team_Table = cursor.getColumnIndex("awayTeam_id");
    if (index_awayTeam_id_Team_Table != -1 && !cursor.isNull(index_awayTeam_id_Team_Table)) {
      model.awayTeam = SQLite.select()
      .from(Team.class)
      .where(Team_Table.id.eq(cursor.getInt(index_awayTeam_id_Team_Table)))
      .querySingle();
    } else {
      model.awayTeam = null;
    }
    int index_stadium_id_Stadium_Table = cursor.getColumnIndex("stadium_id");
    if (index_stadium_id_Stadium_Table != -1 && !cursor.isNull(index_stadium_id_Stadium_Table)) {
      model.stadium = SQLite.select()
      .from(Stadium.class)
      .where(Stadium_Table.id.eq(cursor.getInt(index_stadium_id_Stadium_Table)))
      .querySingle();
    } else {
      model.stadium = null;
    }
    int index_journey_id_Journey_Table = cursor.getColumnIndex("journey_id");
    if (index_journey_id_Journey_Table != -1 && !cursor.isNull(index_journey_id_Journey_Table)) {
      model.journey = SQLite.select()
      .from(Journey.class)
      .where(Journey_Table.id.eq(cursor.getInt(index_journey_id_Journey_Table)))
      .querySingle();
    } else {
      model.journey = null;
    }
  }

  @Override
  public final boolean exists(Match model, DatabaseWrapper wrapper) {
    // Counts rows matching the primary-key clause on the given connection; any count above zero
    // means the match exists.
    return SQLite.selectCountOf()
    .from(Match.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Match model) {
    // Built from id alone, so existence is decided purely by the key, which matches Match.equals.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}
