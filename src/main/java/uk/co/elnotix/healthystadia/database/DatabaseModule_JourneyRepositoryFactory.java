/*
 * Dagger Factory that obtains JourneyRepository from DatabaseModule.journeyRepository() on each
 * get() call and rejects a null result.
 */
package uk.co.elnotix.healthystadia.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.elnotix.healthystadia.database.repos.JourneyRepository;

public final class DatabaseModule_JourneyRepositoryFactory implements Factory<JourneyRepository> {
  private final DatabaseModule module;

  public DatabaseModule_JourneyRepositoryFactory(DatabaseModule module) {
    // Checked only when assertions are enabled; without them a null module surfaces later, as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public JourneyRepository get() {
    // No caching here: each call returns whatever the module method produces, so sharing one
    // instance is left to the caller.
    return Preconditions.checkNotNull(
        module.journeyRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JourneyRepository> create(DatabaseModule module) {
    return new DatabaseModule_JourneyRepositoryFactory(module);
  }
}
