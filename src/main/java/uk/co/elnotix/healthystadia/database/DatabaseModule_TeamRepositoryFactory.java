/*
 * Dagger Factory returning TeamRepository from DatabaseModule.teamRepository(), with a null check
 * on the value the module produces.
 */
package uk.co.elnotix.healthystadia.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.elnotix.healthystadia.database.repos.TeamRepository;

public final class DatabaseModule_TeamRepositoryFactory implements Factory<TeamRepository> {
  private final DatabaseModule module;

  public DatabaseModule_TeamRepositoryFactory(DatabaseModule module) {
    // Active only with assertions enabled; otherwise a null module is stored and get() throws
    // NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public TeamRepository get() {
    // The module method runs on every call; this class keeps no instance, so reuse depends on the
    // caller.
    return Preconditions.checkNotNull(
        module.teamRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeamRepository> create(DatabaseModule module) {
    return new DatabaseModule_TeamRepositoryFactory(module);
  }
}
