/*
 * Builds a JourneyPresenter for Dagger by calling the module's journeyPresenter method with a view
 * and a model. Both are taken from the two providers at the moment get runs. Nothing is cached, so
 * each get call returns whatever the module gives for those arguments. A null return is rejected
 * by the Preconditions check.
 */
package uk.co.elnotix.healthystadia.sections.journey.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.sections.journey.mvp.JourneyModel;
import uk.co.elnotix.healthystadia.sections.journey.mvp.JourneyPresenter;
import uk.co.elnotix.healthystadia.sections.journey.mvp.JourneyView;

public final class JourneyModule_JourneyPresenterFactory implements Factory<JourneyPresenter> {
  private final JourneyModule module;
  private final Provider<JourneyView> viewProvider;
  private final Provider<JourneyModel> modelProvider;

  /**
   * The asserts only run when the JVM has assertions enabled. Without them a null argument is
   * stored and fails only once get is called.
   */
  public JourneyModule_JourneyPresenterFactory(JourneyModule module, Provider<JourneyView> viewProvider, Provider<JourneyModel> modelProvider) {  
    assert module != null;
    this.module = module;  
    assert viewProvider != null;
    this.viewProvider = viewProvider;  
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public JourneyPresenter get() {  
    return Preconditions.checkNotNull(
        module.journeyPresenter(viewProvider.get(), modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JourneyPresenter> create(JourneyModule module, Provider<JourneyView> viewProvider, Provider<JourneyModel> modelProvider) {  
    return new JourneyModule_JourneyPresenterFactory(module, viewProvider, modelProvider);
  }
}
