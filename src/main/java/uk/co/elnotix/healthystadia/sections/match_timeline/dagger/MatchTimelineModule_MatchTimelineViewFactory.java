/*
 * Builds the screen's view by calling the module's matchTimelineView method on every get,
 * rejecting null. The component obtains it through create and wraps it in a cache.
 */
package uk.co.elnotix.healthystadia.sections.match_timeline.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.elnotix.healthystadia.sections.match_timeline.mvp.MatchTimelineView;

public final class MatchTimelineModule_MatchTimelineViewFactory
    implements Factory<MatchTimelineView> {
  private final MatchTimelineModule module;

  public MatchTimelineModule_MatchTimelineViewFactory(MatchTimelineModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MatchTimelineView get() {
    // Each call makes a new DefaultMatchTimelineView, so any sharing of the view depends on the
    // caching wrapper around this factory.
    return Preconditions.checkNotNull(
        module.matchTimelineView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchTimelineView> create(MatchTimelineModule module) {
    return new MatchTimelineModule_MatchTimelineViewFactory(module);
  }
}
