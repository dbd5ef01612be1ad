/*
 * Produces a HomeModel on demand by taking one value from each of ten providers and passing them
 * to HomeModule.homeModel. The factory caches nothing: every get() calls each provider and the
 * module method again, which is why DaggerHomeActivityComponent wraps it in DoubleCheck to get a
 * single model. A null result from the module method becomes a NullPointerException with a fixed
 * message instead of being handed on.
 */
package uk.co.elnotix.healthystadia.sections.home.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.database.repos.JourneyRepository;
import uk.co.elnotix.healthystadia.database.repos.MatchRepository;
import uk.co.elnotix.healthystadia.database.repos.UserRepository;
import uk.co.elnotix.healthystadia.notifications.HSNotificationManager;
import uk.co.elnotix.healthystadia.sections.home.mvp.HomeModel;
import uk.co.elnotix.healthystadia.shared_preferences.MatchJourneyCompletedFlagAccessor;
import uk.co.elnotix.healthystadia.shared_preferences.MatchNotificationsEnabledFlagAccessor;
import uk.co.elnotix.healthystadia.shared_preferences.MatchNotificationsRequestedFlagAccessor;
import uk.co.elnotix.healthystadia.shared_preferences.PrizeDrawNotificationEnabledFlagAccessor;
import uk.co.elnotix.healthystadia.shared_preferences.PrizeDrawNotificationRequestedFlagAccessor;
import uk.co.elnotix.healthystadia.sync.SyncHelper;

public final class HomeModule_HomeModelFactory implements Factory<HomeModel> {
  /**
   * The module does the actual construction and supplies the activity, so the factory never needs
   * an activity of its own.
   */
  private final HomeModule module;

  /**
   * The ten provider fields are stored as given and read only inside get(), so dependencies are
   * resolved when a model is requested, not when the factory is built.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<JourneyRepository> journeyRepositoryProvider;

  private final Provider<MatchRepository> matchRepositoryProvider;

  private final Provider<MatchJourneyCompletedFlagAccessor>
      matchJourneyCompletedFlagAccessorProvider;

  private final Provider<MatchNotificationsEnabledFlagAccessor>
      matchNotificationsEnabledFlagAccessorProvider;

  private final Provider<PrizeDrawNotificationEnabledFlagAccessor>
      prizeDrawNotificationEnabledFlagAccessorProvider;

  private final Provider<MatchNotificationsRequestedFlagAccessor>
      matchNotificationsRequestedFlagAccessorProvider;

  private final Provider<PrizeDrawNotificationRequestedFlagAccessor>
      prizeDrawNotificationRequestedFlagAccessorProvider;

  private final Provider<SyncHelper> syncHelperProvider;

  private final Provider<HSNotificationManager> notificationManagerProvider;

  /**
   * Takes the module plus one provider for each HomeModel collaborator, in the same order as
   * HomeModule.homeModel's parameters.
   */
  public HomeModule_HomeModelFactory(
      HomeModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<JourneyRepository> journeyRepositoryProvider,
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<MatchJourneyCompletedFlagAccessor> matchJourneyCompletedFlagAccessorProvider,
      Provider<MatchNotificationsEnabledFlagAccessor> matchNotificationsEnabledFlagAccessorProvider,
      Provider<PrizeDrawNotificationEnabledFlagAccessor>
          prizeDrawNotificationEnabledFlagAccessorProvider,
      Provider<MatchNotificationsRequestedFlagAccessor>
          matchNotificationsRequestedFlagAccessorProvider,
      Provider<PrizeDrawNotificationRequestedFlagAccessor>
          prizeDrawNotificationRequestedFlagAccessorProvider,
      Provider<SyncHelper> syncHelperProvider,
      Provider<HSNotificationManager> notificationManagerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails with a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert journeyRepositoryProvider != null;
    this.journeyRepositoryProvider = journeyRepositoryProvider;
    assert matchRepositoryProvider != null;
    this.matchRepositoryProvider = matchRepositoryProvider;
    assert matchJourneyCompletedFlagAccessorProvider != null;
    this.matchJourneyCompletedFlagAccessorProvider = matchJourneyCompletedFlagAccessorProvider;
    assert matchNotificationsEnabledFlagAccessorProvider != null;
    this.matchNotificationsEnabledFlagAccessorProvider = matchNotificationsEnabledFlagAccessorProvider;
    assert prizeDrawNotificationEnabledFlagAccessorProvider != null;
    this.prizeDrawNotificationEnabledFlagAccessorProvider = prizeDrawNotificationEnabledFlagAccessorProvider;
    assert matchNotificationsRequestedFlagAccessorProvider != null;
    this.matchNotificationsRequestedFlagAccessorProvider = matchNotificationsRequestedFlagAccessorProvider;
    assert prizeDrawNotificationRequestedFlagAccessorProvider != null;
    this.prizeDrawNotificationRequestedFlagAccessorProvider = prizeDrawNotificationRequestedFlagAccessorProvider;
    assert syncHelperProvider != null;
    this.syncHelperProvider = syncHelperProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  /**
   * Example: calling get() twice on this factory without DoubleCheck builds two separate HomeModel
   * objects, each with freshly fetched dependencies.
   */
  @Override
  public HomeModel get() {
    // Java evaluates the arguments left to right, so each get() calls every provider once in this
    // order; with the application-component providers from DaggerHomeActivityComponent, that means
    // ten calls into the application component for each model built.
    return Preconditions.checkNotNull(
        module.homeModel(
            userRepositoryProvider.get(),
            journeyRepositoryProvider.get(),
            matchRepositoryProvider.get(),
            matchJourneyCompletedFlagAccessorProvider.get(),
            matchNotificationsEnabledFlagAccessorProvider.get(),
            prizeDrawNotificationEnabledFlagAccessorProvider.get(),
            matchNotificationsRequestedFlagAccessorProvider.get(),
            prizeDrawNotificationRequestedFlagAccessorProvider.get(),
            syncHelperProvider.get(),
            notificationManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only calls the constructor; callers use it instead of new, and it
   * returns the Factory interface type.
   */
  public static Factory<HomeModel> create(
      HomeModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<JourneyRepository> journeyRepositoryProvider,
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<MatchJourneyCompletedFlagAccessor> matchJourneyCompletedFlagAccessorProvider,
      Provider<MatchNotificationsEnabledFlagAccessor> matchNotificationsEnabledFlagAccessorProvider,
      Provider<PrizeDrawNotificationEnabledFlagAccessor>
          prizeDrawNotificationEnabledFlagAccessorProvider,
      Provider<MatchNotificationsRequestedFlagAccessor>
          matchNotificationsRequestedFlagAccessorProvider,
      Provider<PrizeDrawNotificationRequestedFlagAccessor>
          prizeDrawNotificationRequestedFlagAccessorProvider,
      Provider<SyncHelper> syncHelperProvider,
      Provider<HSNotificationManager> notificationManagerProvider) {
    // Arguments are forwarded by position; because every provider has a distinct type, swapping
    // two of them would not compile.
    return new HomeModule_HomeModelFactory(
        module,
        userRepositoryProvider,
        journeyRepositoryProvider,
        matchRepositoryProvider,
            matchJourneyCompletedFlagAccessorProvider,
            matchNotificationsEnabledFlagAccessorProvider,
            prizeDrawNotificationEnabledFlagAccessorProvider,
            matchNotificationsRequestedFlagAccessorProvider,
            prizeDrawNotificationRequestedFlagAccessorProvider,
            syncHelperProvider,
            notificationManagerProvider);
  }
}
