package com.raizlabs.android.dbflow.config;

import uk.co.elnotix.healthystadia.database.AppDatabase;
import uk.co.elnotix.healthystadia.database.models.City_Table;
import uk.co.elnotix.healthystadia.database.models.Journey_Table;
import uk.co.elnotix.healthystadia.database.models.Match_Table;
import uk.co.elnotix.healthystadia.database.models.Stadium_Table;
import uk.co.elnotix.healthystadia.database.models.Team_Table;
import uk.co.elnotix.healthystadia.database.models.User_Table;

/**
 * Definition of AppDatabase and its six tables, in the form DBFlow's processor generates. Name and
 * version are AppDatabase.NAME and AppDatabase.VERSION, written out because those constants are
 * readable only inside their package.
 */
public final class AppDatabaseAppDatabase_Database extends DatabaseDefinition {
  public AppDatabaseAppDatabase_Database(DatabaseHolder holder) {
    addModelAdapter(new City_Table(this), holder);
    addModelAdapter(new Journey_Table(this), holder);
    addModelAdapter(new Match_Table(holder, this), holder);
    addModelAdapter(new Stadium_Table(this), holder);
    addModelAdapter(new Team_Table(this), holder);
    addModelAdapter(new User_Table(this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return AppDatabase.class;
  }

  @Override
  public final String getDatabaseName() {
    return "AppDatabase";
  }

  @Override
  public final int getDatabaseVersion() {
    return 1;
  }
}
