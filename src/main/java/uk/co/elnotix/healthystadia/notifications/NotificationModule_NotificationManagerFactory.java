/*
 * Dagger Factory for HSNotificationManager that holds one Provider per argument of
 * NotificationModule.notificationManager. Each get() asks every provider for a value in parameter
 * order and passes them to the module, so a new HSNotificationManagerImplementation is built on
 * each call. This class itself keeps no instance. A null result from the module becomes a
 * NullPointerException with a fixed message.
 */
package uk.co.elnotix.healthystadia.notifications;

import android.content.Context;
import android.support.v4.app.NotificationCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.database.repos.MatchRepository;
import uk.co.elnotix.healthystadia.shared_preferences.MatchNotificationsEnabledFlagAccessor;
import uk.co.elnotix.healthystadia.shared_preferences.PrizeDrawNotificationEnabledFlagAccessor;

public final class NotificationModule_NotificationManagerFactory
    implements Factory<HSNotificationManager> {
  private final NotificationModule module;

  private final Provider<Context> contextProvider;

  /**
   * Both builder providers have the same type, so the constructor's argument order, not the type,
   * decides which is the destination-reached builder and which is the active-journey builder.
   */
  private final Provider<NotificationCompat.Builder> destinationReachedNotificationBuilderProvider;

  private final Provider<NotificationCompat.Builder> activeJourneyNotificationBuilderProvider;

  private final Provider<PrizeDrawNotificationEnabledFlagAccessor>
      prizeDrawNotificationEnabledFlagAccessorProvider;

  private final Provider<MatchNotificationsEnabledFlagAccessor>
      matchNotificationsEnabledFlagAccessorProvider;

  private final Provider<MatchRepository> matchRepositoryProvider;

  public NotificationModule_NotificationManagerFactory(
      NotificationModule module,
      Provider<Context> contextProvider,
      Provider<NotificationCompat.Builder> destinationReachedNotificationBuilderProvider,
      Provider<NotificationCompat.Builder> activeJourneyNotificationBuilderProvider,
      Provider<PrizeDrawNotificationEnabledFlagAccessor>
          prizeDrawNotificationEnabledFlagAccessorProvider,
      Provider<MatchNotificationsEnabledFlagAccessor> matchNotificationsEnabledFlagAccessorProvider,
      Provider<MatchRepository> matchRepositoryProvider) {
    // The null checks run only with assertions enabled; without them, a null provider surfaces
    // later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert destinationReachedNotificationBuilderProvider != null;
    this.destinationReachedNotificationBuilderProvider = destinationReachedNotificationBuilderProvider;
    assert activeJourneyNotificationBuilderProvider != null;
    this.activeJourneyNotificationBuilderProvider = activeJourneyNotificationBuilderProvider;
    assert prizeDrawNotificationEnabledFlagAccessorProvider != null;
    this.prizeDrawNotificationEnabledFlagAccessorProvider = prizeDrawNotificationEnabledFlagAccessorProvider;
    assert matchNotificationsEnabledFlagAccessorProvider != null;
    this.matchNotificationsEnabledFlagAccessorProvider = matchNotificationsEnabledFlagAccessorProvider;
    assert matchRepositoryProvider != null;
    this.matchRepositoryProvider = matchRepositoryProvider;
  }

  @Override
  public HSNotificationManager get() {
    // The providers are read each time, so unscoped builders arrive fresh for every manager this
    // factory builds.
    return Preconditions.checkNotNull(
        module.notificationManager(
            contextProvider.get(),
            destinationReachedNotificationBuilderProvider.get(),
            activeJourneyNotificationBuilderProvider.get(),
            prizeDrawNotificationEnabledFlagAccessorProvider.get(),
            matchNotificationsEnabledFlagAccessorProvider.get(),
            matchRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator with the same parameter order as the constructor, which must match the order of
   * the module method's parameters.
   */
  public static Factory<HSNotificationManager> create(
      NotificationModule module,
      Provider<Context> contextProvider,
      Provider<NotificationCompat.Builder> destinationReachedNotificationBuilderProvider,
      Provider<NotificationCompat.Builder> activeJourneyNotificationBuilderProvider,
      Provider<PrizeDrawNotificationEnabledFlagAccessor>
          prizeDrawNotificationEnabledFlagAccessorProvider,
      Provider<MatchNotificationsEnabledFlagAccessor> matchNotificationsEnabledFlagAccessorProvider,
      Provider<MatchRepository> matchRepositoryProvider) {
    return new NotificationModule_NotificationManagerFactory(
        module,
        contextProvider,
        destinationReachedNotificationBuilderProvider,
        activeJourneyNotificationBuilderProvider,
        prizeDrawNotificationEnabledFlagAccessorProvider,
        matchNotificationsEnabledFlagAccessorProvider,
        matchRepositoryProvider);
  }
}
