/*
 * Maps User objects to and from the `User` SQLite table for DBFlow, using three text columns:
 * email, firstName and lastName. Email is the primary key, so update, delete, the exists check and
 * the primary condition clause all find a row by the model's email. Each bind method fills its
 * query string's placeholders in the same column order, and null text values are bound as SQL
 * NULL.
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

public final class User_Table extends ModelAdapter<User> {
  public static final Property<String> email = new Property<String>(User.class, "email");

  public static final Property<String> firstName = new Property<String>(User.class, "firstName");

  public static final Property<String> lastName = new Property<String>(User.class, "lastName");

  /**
   * Column order here matches the insert statement.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{email, firstName, lastName};

  public User_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<User> getModelClass() {
    return User.class;
  }

  @Override
  public final String getTableName() {
    return "`User`";
  }

  @Override
  public final User newInstance() {
    return new User();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting lets "email" and "`email`" both match; any other name throws.
    String quotedName = QueryBuilder.quoteIfNeeded(columnName);
    switch(quotedName) {
      case "`email`": {
        return email;
      }
      case "`firstName`": {
        return firstName;
      }
      case "`lastName`": {
        return lastName;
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
  public final void bindToInsertValues(ContentValues contentValues, User model) {
    // Null strings are stored as NULL values, so a user with no last name can still be inserted.
    contentValues.put("`email`", model.email != null ? model.email : null);
    contentValues.put("`firstName`", model.firstName != null ? model.firstName : null);
    contentValues.put("`lastName`", model.lastName != null ? model.lastName : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, User model, int start) {
    // With start 0, email, firstName and lastName fill placeholders 1 to 3; a non-zero start
    // shifts all three.
    statement.bindStringOrNull(1 + start, model.email);
    statement.bindStringOrNull(2 + start, model.firstName);
    statement.bindStringOrNull(3 + start, model.lastName);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, User model) {
    // Placeholders 1 to 3 set the columns and 4 is the WHERE key; since both come from the current
    // email, a model whose email was changed updates the row holding the new email, not the old
    // one.
    statement.bindStringOrNull(1, model.email);
    statement.bindStringOrNull(2, model.firstName);
    statement.bindStringOrNull(3, model.lastName);
    statement.bindStringOrNull(4, model.email);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, User model) {
    // Deletes at most one row, since email is the primary key.
    statement.bindStringOrNull(1, model.email);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `User`(`email`,`firstName`,`lastName`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `User` SET `email`=?,`firstName`=?,`lastName`=? WHERE `email`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `User` WHERE `email`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Besides the email primary key, firstName and lastName are each UNIQUE ON CONFLICT FAIL:
    // inserting a second user with the same first name, or the same last name, fails that
    // statement even when the emails differ.
    return "CREATE TABLE IF NOT EXISTS `User`(`email` TEXT, `firstName` TEXT UNIQUE ON CONFLICT FAIL, `lastName` TEXT UNIQUE ON CONFLICT FAIL, PRIMARY KEY(`email`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, User model) {
    // Each field is read by column name, and the OrDefault getters supply a default when a column
    // is missing or NULL.
    model.email = cursor.getStringOrDefault("email");
    model.firstName = cursor.getStringOrDefault("firstName");
    model.lastName = cursor.getStringOrDefault("lastName");
  }

  @Override
  public final boolean exists(User model, DatabaseWrapper wrapper) {
    // True when at least one stored row has this user's email.
    return SQLite.selectCountOf().from(User.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(User model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key condition "email = model.email", reused by exists.
    clause.and(email.eq(model.email));
    return clause;
  }
}
