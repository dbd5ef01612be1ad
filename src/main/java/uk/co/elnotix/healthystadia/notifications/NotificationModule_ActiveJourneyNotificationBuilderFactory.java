/*
 * Dagger Factory that yields the active-journey builder by calling
 * NotificationModule.activeJourneyNotificationBuilder with a context from its provider on each
 * get(). get() rejects a null result with a NullPointerException, while the static proxy calls the
 * module method directly without that check.
 */
package uk.co.elnotix.healthystadia.notifications;

import android.content.Context;
import android.support.v4.app.NotificationCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ActiveJourneyNotificationBuilderFactory
    implements Factory<NotificationCompat.Builder> {
  private final NotificationModule module;

  private final Provider<Context> contextProvider;

  public NotificationModule_ActiveJourneyNotificationBuilderFactory(
      NotificationModule module, Provider<Context> contextProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
    // stored unchecked.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationCompat.Builder get() {
    // A new builder is produced on every call, since nothing is cached here.
    return Preconditions.checkNotNull(
        module.activeJourneyNotificationBuilder(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationCompat.Builder> create(
      NotificationModule module, Provider<Context> contextProvider) {
    return new NotificationModule_ActiveJourneyNotificationBuilderFactory(module, contextProvider);
  }

  /** Proxies {@link NotificationModule#activeJourneyNotificationBuilder(Context)}. */
  public static NotificationCompat.Builder proxyActiveJourneyNotificationBuilder(
      NotificationModule instance, Context context) {
    return instance.activeJourneyNotificationBuilder(context);
  }
}
