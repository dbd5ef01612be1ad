/*
 * Lets Dagger create a SyncHelper on demand. It holds the module and one Provider per dependency,
 * resolves each provider only when get() is called, and hands the results to
 * SyncModule.syncHelper. The static create method builds an instance typed as Factory<SyncHelper>.
 */
package uk.co.elnotix.healthystadia.sync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.database.repos.CityRepository;
import uk.co.elnotix.healthystadia.database.repos.JourneyRepository;
import uk.co.elnotix.healthystadia.database.repos.MatchRepository;
import uk.co.elnotix.healthystadia.database.repos.TeamRepository;
import uk.co.elnotix.healthystadia.database.repos.UserRepository;
import uk.co.elnotix.healthystadia.network.HealthyStadiaApi;
import uk.co.elnotix.healthystadia.shared_preferences.AuthTokenAccessor;

public final class SyncModule_SyncHelperFactory implements Factory<SyncHelper> {
  private final SyncModule module;

  private final Provider<HealthyStadiaApi> apiProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MatchRepository> matchRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<CityRepository> cityRepositoryProvider;

  private final Provider<JourneyRepository> journeyRepositoryProvider;

  private final Provider<AuthTokenAccessor> authTokenAccessorProvider;

  public SyncModule_SyncHelperFactory(
      SyncModule module,
      Provider<HealthyStadiaApi> apiProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<CityRepository> cityRepositoryProvider,
      Provider<JourneyRepository> journeyRepositoryProvider,
      Provider<AuthTokenAccessor> authTokenAccessorProvider) {
    // These asserts run only when assertions are enabled with -ea. Without that, null arguments
    // are stored and fail later, in get().
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert matchRepositoryProvider != null;
    this.matchRepositoryProvider = matchRepositoryProvider;
    assert teamRepositoryProvider != null;
    this.teamRepositoryProvider = teamRepositoryProvider;
    assert cityRepositoryProvider != null;
    this.cityRepositoryProvider = cityRepositoryProvider;
    assert journeyRepositoryProvider != null;
    this.journeyRepositoryProvider = journeyRepositoryProvider;
    assert authTokenAccessorProvider != null;
    this.authTokenAccessorProvider = authTokenAccessorProvider;
  }

  @Override
  public SyncHelper get() {
    // Each get() call resolves every provider again, in constructor order. checkNotNull throws
    // with the given message if the module method returns null.
    return Preconditions.checkNotNull(
        module.syncHelper(
            apiProvider.get(),
            userRepositoryProvider.get(),
            matchRepositoryProvider.get(),
            teamRepositoryProvider.get(),
            cityRepositoryProvider.get(),
            journeyRepositoryProvider.get(),
            authTokenAccessorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, returning the instance typed as Factory<SyncHelper>.
   */
  public static Factory<SyncHelper> create(
      SyncModule module,
      Provider<HealthyStadiaApi> apiProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<CityRepository> cityRepositoryProvider,
      Provider<JourneyRepository> journeyRepositoryProvider,
      Provider<AuthTokenAccessor> authTokenAccessorProvider) {
    return new SyncModule_SyncHelperFactory(
        module,
        apiProvider,
        userRepositoryProvider,
        matchRepositoryProvider,
        teamRepositoryProvider,
        cityRepositoryProvider,
        journeyRepositoryProvider,
        authTokenAccessorProvider);
  }
}
