/*
 * Holds the database name and schema version as package-visible constants.
 */
package uk.co.elnotix.healthystadia.database;

public class AppDatabase {

	static final String NAME = "AppDatabase";
	static final int VERSION = 1;
}
