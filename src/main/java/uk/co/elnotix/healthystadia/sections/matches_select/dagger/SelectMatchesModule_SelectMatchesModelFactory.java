/*
 * Turns SelectMatchesModule.selectMatchesModel into a provider. It holds the module and one
 * provider for each of the model's six inputs, and each get() resolves those inputs and passes
 * them to the module. It caches nothing itself, so each get() builds a new model; the component
 * wraps it in DoubleCheck to keep one model per component. create and the constructor take the
 * inputs in the same order as the module method's parameters.
 */
package uk.co.elnotix.healthystadia.sections.matches_select.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.database.repos.CityRepository;
import uk.co.elnotix.healthystadia.database.repos.MatchRepository;
import uk.co.elnotix.healthystadia.database.repos.TeamRepository;
import uk.co.elnotix.healthystadia.notifications.HSNotificationManager;
import uk.co.elnotix.healthystadia.sections.matches_select.mvp.SelectMatchesModel;
import uk.co.elnotix.healthystadia.shared_preferences.MatchNotificationsEnabledFlagAccessor;

public final class SelectMatchesModule_SelectMatchesModelFactory
    implements Factory<SelectMatchesModel> {
  private final SelectMatchesModule module;

  private final Provider<MatchRepository> matchRepositoryProvider;

  private final Provider<CityRepository> cityRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  /**
   * The Boolean from this provider is unboxed for the module's boolean parameter, so a null here
   * would throw NullPointerException at unboxing.
   */
  private final Provider<Boolean> isModalProvider;

  private final Provider<HSNotificationManager> notificationManagerProvider;

  private final Provider<MatchNotificationsEnabledFlagAccessor>
      matchNotificationsEnabledFlagAccessorProvider;

  public SelectMatchesModule_SelectMatchesModelFactory(
      SelectMatchesModule module,
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<CityRepository> cityRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<Boolean> isModalProvider,
      Provider<HSNotificationManager> notificationManagerProvider,
      Provider<MatchNotificationsEnabledFlagAccessor>
          matchNotificationsEnabledFlagAccessorProvider) {
    // Null checks here run only when assertions are enabled; with them off, a null provider is
    // stored and fails on the first get().
    assert module != null;
    this.module = module;
    assert matchRepositoryProvider != null;
    this.matchRepositoryProvider = matchRepositoryProvider;
    assert cityRepositoryProvider != null;
    this.cityRepositoryProvider = cityRepositoryProvider;
    assert teamRepositoryProvider != null;
    this.teamRepositoryProvider = teamRepositoryProvider;
    assert isModalProvider != null;
    this.isModalProvider = isModalProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert matchNotificationsEnabledFlagAccessorProvider != null;
    this.matchNotificationsEnabledFlagAccessorProvider =
        matchNotificationsEnabledFlagAccessorProvider;
  }

  @Override
  public SelectMatchesModel get() {
    // Inputs are fetched in parameter order, from the match repository to the notifications flag
    // accessor, so a failing provider stops the chain before the module is called. A null model
    // from the module throws NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.selectMatchesModel(
            matchRepositoryProvider.get(),
            cityRepositoryProvider.get(),
            teamRepositoryProvider.get(),
            isModalProvider.get(),
            notificationManagerProvider.get(),
            matchNotificationsEnabledFlagAccessorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, used by the component, with the same parameter order.
   */
  public static Factory<SelectMatchesModel> create(
      SelectMatchesModule module,
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<CityRepository> cityRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<Boolean> isModalProvider,
      Provider<HSNotificationManager> notificationManagerProvider,
      Provider<MatchNotificationsEnabledFlagAccessor>
          matchNotificationsEnabledFlagAccessorProvider) {
    return new SelectMatchesModule_SelectMatchesModelFactory(
        module,
        matchRepositoryProvider,
        cityRepositoryProvider,
        teamRepositoryProvider,
        isModalProvider,
        notificationManagerProvider,
        matchNotificationsEnabledFlagAccessorProvider);
  }
}
