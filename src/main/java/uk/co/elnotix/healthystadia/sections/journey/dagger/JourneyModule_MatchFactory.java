/*
 * Supplies the Match held by the journey module. Each get call asks the module's match method
 * again and throws through the Preconditions check on a null result, so the module must have a
 * match to give whenever it is injected.
 */
package uk.co.elnotix.healthystadia.sections.journey.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.elnotix.healthystadia.database.models.Match;

public final class JourneyModule_MatchFactory implements Factory<Match> {
  private final JourneyModule module;

  public JourneyModule_MatchFactory(JourneyModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Match get() {  
    return Preconditions.checkNotNull(
        module.match(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Match> create(JourneyModule module) {  
    return new JourneyModule_MatchFactory(module);
  }
}
