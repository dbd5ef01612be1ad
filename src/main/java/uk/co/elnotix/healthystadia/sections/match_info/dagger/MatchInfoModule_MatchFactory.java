/*
 * Supplies the Match by calling the module's match method and refusing a null result.
 */
package uk.co.elnotix.healthystadia.sections.match_info.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.elnotix.healthystadia.database.models.Match;

public final class MatchInfoModule_MatchFactory implements Factory<Match> {
  private final MatchInfoModule module;

  public MatchInfoModule_MatchFactory(MatchInfoModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Throws a NullPointerException with this message when the activity's intent carries no match.
   */
  @Override
  public Match get() {
    return Preconditions.checkNotNull(
        module.match(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Match> create(MatchInfoModule module) {
    return new MatchInfoModule_MatchFactory(module);
  }
}
