/*
 * Dagger factory for the application Context binding. Each get() calls
 * ApplicationContextModule.context() and throws a NullPointerException with the message below if
 * the module returns null, so an injected Context is never null.
 */
package uk.co.elnotix.healthystadia.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationContextModule_ContextFactory implements Factory<Context> {
  private final ApplicationContextModule module;

  public ApplicationContextModule_ContextFactory(ApplicationContextModule module) {
    // This assert runs only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.context(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ApplicationContextModule module) {
    return new ApplicationContextModule_ContextFactory(module);
  }
}
