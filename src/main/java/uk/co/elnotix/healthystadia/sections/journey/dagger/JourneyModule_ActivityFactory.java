/*
 * Hands Dagger the Activity held by JourneyModule, calling module.activity() on every get.
 */
package uk.co.elnotix.healthystadia.sections.journey.dagger;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JourneyModule_ActivityFactory implements Factory<Activity> {
  private final JourneyModule module;

  public JourneyModule_ActivityFactory(JourneyModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    // A null from the module becomes a NullPointerException here instead of being injected as
    // null.
    return Preconditions.checkNotNull(
        module.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(JourneyModule module) {
    return new JourneyModule_ActivityFactory(module);
  }
}
