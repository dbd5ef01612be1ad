package com.raizlabs.android.dbflow.config;

import org.joda.time.DateTime;

import uk.co.elnotix.healthystadia.application.enums.TransportType;
import uk.co.elnotix.healthystadia.database.type_converters.DateTimeConverter;
import uk.co.elnotix.healthystadia.database.type_converters.TransportTypeConverter;

/**
 * The app's type converters and databases, in the form DBFlow's processor generates. FlowManager
 * finds this class by its name.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    typeConverters.put(DateTime.class, new DateTimeConverter());
    typeConverters.put(TransportType.class, new TransportTypeConverter());
    new AppDatabaseAppDatabase_Database(this);
  }
}
