/*
 * Dagger Factory that supplies UserRepository by delegating to DatabaseModule.userRepository() and
 * rejecting a null result.
 */
package uk.co.elnotix.healthystadia.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.elnotix.healthystadia.database.repos.UserRepository;

public final class DatabaseModule_UserRepositoryFactory implements Factory<UserRepository> {
  private final DatabaseModule module;

  public DatabaseModule_UserRepositoryFactory(DatabaseModule module) {
    // Skipped unless assertions are enabled, so a null module is caught only when get()
    // dereferences it.
    assert module != null;
    this.module = module;
  }

  @Override
  public UserRepository get() {
    // Calls the module anew each time; one shared instance needs the caller to cache it.
    return Preconditions.checkNotNull(
        module.userRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserRepository> create(DatabaseModule module) {
    return new DatabaseModule_UserRepositoryFactory(module);
  }
}
