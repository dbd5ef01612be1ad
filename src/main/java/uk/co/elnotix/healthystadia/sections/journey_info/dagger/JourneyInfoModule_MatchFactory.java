/*
 * Returns the match on each get by calling the module's match method, which reads it from the
 * activity's launch intent.
 */
package uk.co.elnotix.healthystadia.sections.journey_info.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.elnotix.healthystadia.database.models.Match;

public final class JourneyInfoModule_MatchFactory implements Factory<Match> {

  private final JourneyInfoModule module;

  public JourneyInfoModule_MatchFactory(JourneyInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Match get() {
    // An intent without a match makes this throw at the first get, which happens when the model is
    // first built.
    return Preconditions.checkNotNull(
        module.match(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Match> create(JourneyInfoModule module) {
    return new JourneyInfoModule_MatchFactory(module);
  }
}
