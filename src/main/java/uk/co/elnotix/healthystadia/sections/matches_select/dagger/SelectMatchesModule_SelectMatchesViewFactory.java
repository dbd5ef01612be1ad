/*
 * Turns SelectMatchesModule.selectMatchesView into a provider: each get() fetches a city
 * repository and a team repository and asks the module for a view built on them. It caches nothing
 * itself; the component wraps it in DoubleCheck so the activity and the presenter share one view.
 */
package uk.co.elnotix.healthystadia.sections.matches_select.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.database.repos.CityRepository;
import uk.co.elnotix.healthystadia.database.repos.TeamRepository;
import uk.co.elnotix.healthystadia.sections.matches_select.mvp.SelectMatchesView;

public final class SelectMatchesModule_SelectMatchesViewFactory
    implements Factory<SelectMatchesView> {
  private final SelectMatchesModule module;

  private final Provider<CityRepository> cityRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  public SelectMatchesModule_SelectMatchesViewFactory(
      SelectMatchesModule module,
      Provider<CityRepository> cityRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    // Asserted only when assertions are enabled; otherwise a null provider is stored and fails at
    // the first get().
    assert module != null;
    this.module = module;
    assert cityRepositoryProvider != null;
    this.cityRepositoryProvider = cityRepositoryProvider;
    assert teamRepositoryProvider != null;
    this.teamRepositoryProvider = teamRepositoryProvider;
  }

  @Override
  public SelectMatchesView get() {
    // A null view from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.selectMatchesView(cityRepositoryProvider.get(), teamRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectMatchesView> create(
      SelectMatchesModule module,
      Provider<CityRepository> cityRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    return new SelectMatchesModule_SelectMatchesViewFactory(
        module, cityRepositoryProvider, teamRepositoryProvider);
  }
}
