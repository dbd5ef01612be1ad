/*
 * Builds a journey info view on each get by calling the module's view method, rejecting a null
 * result with a NullPointerException; the component wraps it in DoubleCheck so the view is built
 * once.
 */
package uk.co.elnotix.healthystadia.sections.journey_info.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.elnotix.healthystadia.sections.journey_info.mvp.JourneyInfoView;

public final class JourneyInfoModule_JourneyInfoViewFactory implements Factory<JourneyInfoView> {

  private final JourneyInfoModule module;

  public JourneyInfoModule_JourneyInfoViewFactory(JourneyInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public JourneyInfoView get() {
    return Preconditions.checkNotNull(
        module.journeyInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JourneyInfoView> create(JourneyInfoModule module) {
    return new JourneyInfoModule_JourneyInfoViewFactory(module);
  }
}
