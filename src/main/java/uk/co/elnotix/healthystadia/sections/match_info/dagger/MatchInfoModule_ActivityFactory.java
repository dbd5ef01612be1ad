/*
 * Provides the Activity stored in MatchInfoModule to Dagger, asking the module again on each get.
 */
package uk.co.elnotix.healthystadia.sections.match_info.dagger;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchInfoModule_ActivityFactory implements Factory<Activity> {
  private final MatchInfoModule module;

  public MatchInfoModule_ActivityFactory(MatchInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    // A null from module.activity() throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(MatchInfoModule module) {
    return new MatchInfoModule_ActivityFactory(module);
  }
}
