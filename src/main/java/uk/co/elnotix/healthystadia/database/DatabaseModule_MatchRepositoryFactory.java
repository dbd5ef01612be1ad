/*
 * Dagger Factory that asks DatabaseModule.matchRepository() for a MatchRepository each time get()
 * runs and refuses a null result.
 */
package uk.co.elnotix.healthystadia.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.elnotix.healthystadia.database.repos.MatchRepository;

public final class DatabaseModule_MatchRepositoryFactory implements Factory<MatchRepository> {
  private final DatabaseModule module;

  public DatabaseModule_MatchRepositoryFactory(DatabaseModule module) {
    // With assertions disabled this check is skipped, and a null module then fails inside get()
    // instead.
    assert module != null;
    this.module = module;
  }

  @Override
  public MatchRepository get() {
    // Every call reaches the module again; any one-instance sharing has to be added by the caller.
    return Preconditions.checkNotNull(
        module.matchRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchRepository> create(DatabaseModule module) {
    return new DatabaseModule_MatchRepositoryFactory(module);
  }
}
