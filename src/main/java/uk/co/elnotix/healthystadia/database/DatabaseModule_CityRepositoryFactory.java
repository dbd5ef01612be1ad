/*
 * Dagger Factory that hands out CityRepository by calling DatabaseModule.cityRepository() on the
 * module it was given, checking the result is not null.
 */
package uk.co.elnotix.healthystadia.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.elnotix.healthystadia.database.repos.CityRepository;

public final class DatabaseModule_CityRepositoryFactory implements Factory<CityRepository> {
  private final DatabaseModule module;

  public DatabaseModule_CityRepositoryFactory(DatabaseModule module) {
    // assert only runs with assertions enabled; otherwise a null module is kept and get() fails
    // with NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public CityRepository get() {
    // Calls the module on every get(); nothing is cached here, so any single-instance behaviour
    // comes from whoever wraps this factory.
    return Preconditions.checkNotNull(
        module.cityRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CityRepository> create(DatabaseModule module) {
    return new DatabaseModule_CityRepositoryFactory(module);
  }
}
