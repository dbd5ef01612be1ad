/*
 * Supplies the JourneyView by calling the module's journeyView method on every get call, with no
 * caching, and throws through the Preconditions check if the module returns null; create is a
 * static shorthand for the constructor.
 */
package uk.co.elnotix.healthystadia.sections.journey.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.elnotix.healthystadia.sections.journey.mvp.JourneyView;

public final class JourneyModule_JourneyViewFactory implements Factory<JourneyView> {
  private final JourneyModule module;

  public JourneyModule_JourneyViewFactory(JourneyModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public JourneyView get() {  
    return Preconditions.checkNotNull(
        module.journeyView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JourneyView> create(JourneyModule module) {  
    return new JourneyModule_JourneyViewFactory(module);
  }
}
