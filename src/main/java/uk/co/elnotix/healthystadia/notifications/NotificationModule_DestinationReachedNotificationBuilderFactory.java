/*
 * Dagger Factory that yields the destination-reached builder by calling
 * NotificationModule.destinationReachedNotificationBuilder with a context from its provider on
 * each get(). get() turns a null result into a NullPointerException, while the static proxy calls
 * the module method directly and skips that check.
 */
package uk.co.elnotix.healthystadia.notifications;

import android.content.Context;
import android.support.v4.app.NotificationCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_DestinationReachedNotificationBuilderFactory
    implements Factory<NotificationCompat.Builder> {
  private final NotificationModule module;

  private final Provider<Context> contextProvider;

  public NotificationModule_DestinationReachedNotificationBuilderFactory(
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
    // The context provider is read on every call, and each call returns a newly configured
    // builder.
    return Preconditions.checkNotNull(
        module.destinationReachedNotificationBuilder(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationCompat.Builder> create(
      NotificationModule module, Provider<Context> contextProvider) {
    return new NotificationModule_DestinationReachedNotificationBuilderFactory(
        module, contextProvider);
  }

  /** Proxies {@link NotificationModule#destinationReachedNotificationBuilder(Context)}. */
  public static NotificationCompat.Builder proxyDestinationReachedNotificationBuilder(
      NotificationModule instance, Context context) {
    return instance.destinationReachedNotificationBuilder(context);
  }
}
