/*
 * Creates a MatchTimelineModel on each get by pulling a repository from its provider and passing
 * it to the module's matchTimelineModel method. The component wraps this factory in a caching
 * provider, so only its first result is kept.
 */
package uk.co.elnotix.healthystadia.sections.match_timeline.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.database.repos.MatchRepository;
import uk.co.elnotix.healthystadia.sections.match_timeline.mvp.MatchTimelineModel;

public final class MatchTimelineModule_MatchTimelineModelFactory
    implements Factory<MatchTimelineModel> {
  private final MatchTimelineModule module;

  private final Provider<MatchRepository> matchRepositoryProvider;

  public MatchTimelineModule_MatchTimelineModelFactory(
      MatchTimelineModule module, Provider<MatchRepository> matchRepositoryProvider) {
    // Asserts take effect only when assertions are enabled; without them a null argument is stored
    // and fails at get.
    assert module != null;
    this.module = module;
    assert matchRepositoryProvider != null;
    this.matchRepositoryProvider = matchRepositoryProvider;
  }

  @Override
  public MatchTimelineModel get() {
    // A null from the module method throws NullPointerException with this message rather than
    // being handed on.
    return Preconditions.checkNotNull(
        module.matchTimelineModel(matchRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchTimelineModel> create(
      MatchTimelineModule module, Provider<MatchRepository> matchRepositoryProvider) {
    return new MatchTimelineModule_MatchTimelineModelFactory(module, matchRepositoryProvider);
  }
}
