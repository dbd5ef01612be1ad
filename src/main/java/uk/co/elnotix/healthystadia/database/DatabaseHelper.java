/*
 * Declares a static, argument-free insertSampleData entry point with no body.
 */
package uk.co.elnotix.healthystadia.database;

public class DatabaseHelper {
	public static void insertSampleData() {}
}
