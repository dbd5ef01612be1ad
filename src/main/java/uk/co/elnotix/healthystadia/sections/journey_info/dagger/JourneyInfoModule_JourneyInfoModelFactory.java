/*
 * Builds a journey info model on each get by taking a match from the match provider and passing it
 * to the module's model method. The factory does no caching itself; the component wraps it in
 * DoubleCheck so only one model is made.
 */
package uk.co.elnotix.healthystadia.sections.journey_info.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.sections.journey_info.mvp.JourneyInfoModel;

public final class JourneyInfoModule_JourneyInfoModelFactory implements Factory<JourneyInfoModel> {

  private final JourneyInfoModule module;

  private final Provider<Match> matchProvider;

  public JourneyInfoModule_JourneyInfoModelFactory(
      JourneyInfoModule module, Provider<Match> matchProvider) {
    assert module != null;
    this.module = module;
    assert matchProvider != null;
    this.matchProvider = matchProvider;
  }

  @Override
  public JourneyInfoModel get() {
    // A null from the module becomes a NullPointerException with this message instead of being
    // handed on to the presenter.
    return Preconditions.checkNotNull(
        module.journeyInfoModel(matchProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JourneyInfoModel> create(
      JourneyInfoModule module, Provider<Match> matchProvider) {
    return new JourneyInfoModule_JourneyInfoModelFactory(module, matchProvider);
  }
}
