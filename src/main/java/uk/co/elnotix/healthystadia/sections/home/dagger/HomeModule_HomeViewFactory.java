/*
 * Dagger factory that supplies the HomeView from a HomeModule, asking the module again on every
 * get call.
 */
package uk.co.elnotix.healthystadia.sections.home.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.elnotix.healthystadia.sections.home.mvp.HomeView;

public final class HomeModule_HomeViewFactory implements Factory<HomeView> {
  private final HomeModule module;

  public HomeModule_HomeViewFactory(HomeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HomeView get() {
    // If the module returns null, this fails at once with a NullPointerException carrying this
    // message, rather than later where the view is injected.
    return Preconditions.checkNotNull(
        module.homeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeView> create(HomeModule module) {
    return new HomeModule_HomeViewFactory(module);
  }
}
